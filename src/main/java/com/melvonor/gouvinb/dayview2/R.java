package com.melvonor.gouvinb.dayview2;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int colorNowLine = 2130968854;
        public static final int colorTextEventContent = 2130968907;
        public static final int colorTextEventTitle = 2130968908;
        public static final int colorTextHour = 2130968909;
        public static final int columnGap = 2130968910;
        public static final int drawableHour = 2130969020;
        public static final int heightHourPart = 2130969172;
        public static final int isClickable = 2130969220;
        public static final int layoutEvent = 2130969274;
        public static final int layoutTabDays = 2130969276;
        public static final int maxCollision = 2130969435;
        public static final int paddingBottomEventContent = 2130969534;
        public static final int paddingBottomEventTitle = 2130969535;
        public static final int paddingEndEventContent = 2130969539;
        public static final int paddingEndEventTitle = 2130969540;
        public static final int paddingEndHour = 2130969541;
        public static final int paddingEventContent = 2130969542;
        public static final int paddingEventTitle = 2130969543;
        public static final int paddingHour = 2130969544;
        public static final int paddingStartEventContent = 2130969548;
        public static final int paddingStartEventTitle = 2130969549;
        public static final int paddingStartHour = 2130969550;
        public static final int paddingTopEventContent = 2130969551;
        public static final int paddingTopEventTitle = 2130969552;
        public static final int showNowLine = 2130969675;
        public static final int sizeNowLine = 2130969691;
        public static final int sizeTextEventContent = 2130969693;
        public static final int sizeTextEventTitle = 2130969694;
        public static final int sizeTextHour = 2130969695;
        public static final int visibleDayCount = 2130969967;
        private attr() {
        }
    }

    public static final class drawable {
        public static final int circle = 2131230857;
        public static final int half = 2131230888;
        public static final int hour = 2131230890;
        private drawable() {
        }
    }

    public static final class id {
        public static final int color = 2131296477;
        public static final int content = 2131296500;
        public static final int day_1 = 2131296528;
        public static final int day_2 = 2131296529;
        public static final int day_3 = 2131296530;
        public static final int day_4 = 2131296531;
        public static final int day_5 = 2131296532;
        public static final int day_6 = 2131296533;
        public static final int day_7 = 2131296534;
        public static final int events_layout = 2131296606;
        public static final int hours = 2131296705;
        public static final int hours_lines = 2131296706;
        public static final int link_visio = 2131296765;
        public static final int one = 2131296934;
        public static final int three = 2131297199;
        public static final int title = 2131297201;
        public static final int week = 2131297387;
        private id() {
        }
    }

    public static final class layout {
        public static final int dayview2_base_layout = 2131492923;
        public static final int event = 2131492953;
        public static final int hour_line = 2131492979;
        public static final int hours = 2131492980;
        public static final int hours_lines = 2131492981;
        public static final int line_now = 2131492998;
        public static final int tab_one_day = 2131493136;
        public static final int tab_seven_days = 2131493137;
        public static final int tab_three_days = 2131493138;
        private layout() {
        }
    }

    public static final class styleable {
        public static final int DayView2_colorNowLine = 0;
        public static final int DayView2_colorTextEventContent = 1;
        public static final int DayView2_colorTextEventTitle = 2;
        public static final int DayView2_colorTextHour = 3;
        public static final int DayView2_columnGap = 4;
        public static final int DayView2_drawableHour = 5;
        public static final int DayView2_heightHourPart = 6;
        public static final int DayView2_isClickable = 7;
        public static final int DayView2_layoutEvent = 8;
        public static final int DayView2_layoutTabDays = 9;
        public static final int DayView2_maxCollision = 10;
        public static final int DayView2_paddingBottomEventContent = 11;
        public static final int DayView2_paddingBottomEventTitle = 12;
        public static final int DayView2_paddingEndEventContent = 13;
        public static final int DayView2_paddingEndEventTitle = 14;
        public static final int DayView2_paddingEndHour = 15;
        public static final int DayView2_paddingEventContent = 16;
        public static final int DayView2_paddingEventTitle = 17;
        public static final int DayView2_paddingHour = 18;
        public static final int DayView2_paddingStartEventContent = 19;
        public static final int DayView2_paddingStartEventTitle = 20;
        public static final int DayView2_paddingStartHour = 21;
        public static final int DayView2_paddingTopEventContent = 22;
        public static final int DayView2_paddingTopEventTitle = 23;
        public static final int DayView2_showNowLine = 24;
        public static final int DayView2_sizeNowLine = 25;
        public static final int DayView2_sizeTextEventContent = 26;
        public static final int DayView2_sizeTextEventTitle = 27;
        public static final int DayView2_sizeTextHour = 28;
        public static final int DayView2_visibleDayCount = 29;
        public static final int[] DayView2 = new int[]{R.attr.colorNowLine, R.attr.colorTextEventContent, R.attr.colorTextEventTitle, R.attr.colorTextHour, R.attr.columnGap, R.attr.drawableHour, R.attr.heightHourPart, R.attr.isClickable, R.attr.layoutEvent, R.attr.layoutTabDays, R.attr.maxCollision, R.attr.paddingBottomEventContent, R.attr.paddingBottomEventTitle, R.attr.paddingEndEventContent, R.attr.paddingEndEventTitle, R.attr.paddingEndHour, R.attr.paddingEventContent, R.attr.paddingEventTitle, R.attr.paddingHour, R.attr.paddingStartEventContent, R.attr.paddingStartEventTitle, R.attr.paddingStartHour, R.attr.paddingTopEventContent, R.attr.paddingTopEventTitle, R.attr.showNowLine, R.attr.sizeNowLine, R.attr.sizeTextEventContent, R.attr.sizeTextEventTitle, R.attr.sizeTextHour, R.attr.visibleDayCount};
        private styleable() {
        }
    }
}
