package org.talsalin.idealog

/** Content type lambda that gives every item a null content type. */
internal object ItemNullContentTypeLambda : (Any?) -> Nothing? {
    /**
     * Ignores the item, so every item gets the same null type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
