package org.talsalin.idealog

import kotlin.jvm.internal.Lambda

/** Content type lambda that gives every item a null content type. */
internal object ItemNullContentTypeLambda : Lambda<Nothing?>(1),
    Function1<Any?, Nothing?> {
    /**
     * Ignores the item, so every item gets the same null type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
