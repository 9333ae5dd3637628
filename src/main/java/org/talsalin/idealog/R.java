package org.talsalin.idealog;

public final class R {
    private R() {}

    public static final class style {
        private style() {}
        public static int Theme_IdeaLog = 2131361802;
    }

    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 2131230720;
        public static int ic_launcher_fg = 2131230721;
    }

    public static final class drawable {
        private drawable() {}
        public static int ic_launcher_mono = 2130968582;
    }

    public static final class color {
        private color() {}
        public static int il_icon_bg = 2130837509;
        public static int il_cream = 2130837508;
    }

    public static final class string {
        private string() {}
        public static int app_name = 2131296257;
    }
}
