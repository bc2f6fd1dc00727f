package com.melvonor.dashboard;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int school_icon_background = 2131231121;
        private drawable() {}
    }

    public static final class id {
        public static final int avatar_image_view = 2131296401;
        public static final int full_name = 2131296685;
        public static final int guideline = 2131296697;
        public static final int program = 2131296994;
        public static final int promotion = 2131296997;
        public static final int school_icon_image_view = 2131297046;
        public static final int tab_layout = 2131297149;
        public static final int tab_layout_container = 2131297151;
        public static final int user_container = 2131297263;
        public static final int view_pager = 2131297269;
        private id() {}
    }

    public static final class layout {
        public static final int fragment_dashboard_layout = 2131492969;
        private layout() {}
    }
}
