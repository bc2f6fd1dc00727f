package com.melvonor.gouvinb.calendarview2;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int calendarViewStyle = 2130968745;
        public static final int dayHighlightColor = 2130968974;
        public static final int datePickerStyle = 2130968973;
        public static final int daySelectorColor = 2130968977;
        private attr() {
        }
    }

    public static final class dimen {
        public static final int date_picker_day_height = 2131165294;
        public static final int date_picker_day_of_week_height = 2131165295;
        public static final int date_picker_day_of_week_text_size = 2131165296;
        public static final int date_picker_day_selector_radius = 2131165297;
        public static final int date_picker_day_text_size = 2131165298;
        public static final int date_picker_day_width = 2131165299;
        public static final int date_picker_month_height = 2131165300;
        public static final int date_picker_month_text_size = 2131165301;
        public static final int day_picker_padding_horizontal = 2131165302;
        public static final int day_picker_padding_top = 2131165303;
        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ic_chevron_end = 2131230922;
        public static final int ic_chevron_start = 2131230924;
        private drawable() {
        }
    }

    public static final class id {
        public static final int day_picker_view_pager = 2131296535;
        public static final int month_view = 2131296829;
        public static final int next = 2131296905;
        public static final int prev = 2131296990;
        private id() {
        }
    }

    public static final class layout {
        public static final int date_picker_month_item_material = 2131492921;
        public static final int day_picker_content_material = 2131492922;
        private layout() {
        }
    }

    public static final class string {
        public static final int date_picker_next_month_button = 2131951785;
        public static final int date_picker_prev_month_button = 2131951786;
        private string() {
        }
    }

    public static final class style {
        public static final int CalendarView_Button_OutlinedButton_IconOnly = 2132017452;
        public static final int CalendarView_TextAppearance = 2132017453;
        public static final int CalendarView_TextAppearance_Body2 = 2132017454;
        public static final int CalendarView_TextAppearance_Caption = 2132017455;
        public static final int TextAppearance_Material_Widget_Calendar_Day = 2132017704;
        public static final int TextAppearance_Material_Widget_Calendar_DayOfWeek = 2132017705;
        public static final int TextAppearance_Material_Widget_Calendar_Month = 2132017706;
        private style() {
        }
    }

    public static final class styleable {
        public static final int CalendarView2_android_dateTextAppearance = 4;
        public static final int CalendarView2_android_firstDayOfWeek = 0;
        public static final int CalendarView2_android_headerMonthTextAppearance = 5;
        public static final int CalendarView2_android_maxDate = 2;
        public static final int CalendarView2_android_minDate = 1;
        public static final int CalendarView2_android_weekDayTextAppearance = 3;
        public static final int CalendarView2_dayHighlightColor = 6;
        public static final int CalendarView2_daySelectorColor = 7;
        public static final int[] CalendarView2 = new int[]{16843581, 16843583, 16843584, 16843592, 16843593, 16843926, R.attr.dayHighlightColor, R.attr.daySelectorColor};
        private styleable() {
        }
    }
}
