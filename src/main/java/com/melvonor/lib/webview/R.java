package com.melvonor.lib.webview;

public final class R {

    private R() {}

    public static final class color {

        private color() {}

        public static final int web_view_button_color = 2131100679;
    }

    public static final class drawable {

        private drawable() {}

        public static final int ic_history_back = 2131230951;

        public static final int ic_history_next = 2131230952;

        public static final int ic_refresh = 2131231007;
    }

    public static final class id {

        private id() {}

        public static final int back_icon = 2131296404;

        public static final int bottom_bar = 2131296413;

        public static final int next_icon = 2131296907;

        public static final int refresh_icon = 2131297027;

        public static final int swipe_refresh_layout = 2131297145;

        public static final int web_view = 2131297384;
    }

    public static final class layout {

        private layout() {}

        public static final int web_view_fragment_layout = 2131493176;
    }
}
