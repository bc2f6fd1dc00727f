package com.melvonor.planning;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int date_text_color = 2131099718;

        private color() {
        }
    }

    public static final class id {
        public static final int action_custom_0 = 2131296319;
        public static final int action_navigate_to_visioglobe = 2131296347;
        public static final int action_planningCalendarFragment_to_planningDetailFragment = 2131296351;
        public static final int action_planningCalendarFragment_to_planningListFragment = 2131296352;
        public static final int action_planningListFragment_to_planningCalendarFragment = 2131296353;
        public static final int action_planningListFragment_to_planningDetailFragment = 2131296354;
        public static final int calendar_view2 = 2131296428;
        public static final int cardView = 2131296443;
        public static final int chevron = 2131296461;
        public static final int collapsed = 2131296475;
        public static final int color = 2131296477;
        public static final int content = 2131296500;
        public static final int dateContainer = 2131296521;
        public static final int dayNumber = 2131296526;
        public static final int dayWeek = 2131296527;
        public static final int empty_card_view = 2131296595;
        public static final int expended = 2131296610;
        public static final int fabToFirst = 2131296611;
        public static final int image = 2131296716;
        public static final int image_view_planning_detail_link_visio = 2131296722;
        public static final int image_view_planning_detail_lms = 2131296723;
        public static final int include_planning_detail_detail = 2131296725;
        public static final int include_planning_detail_lms = 2131296726;
        public static final int include_planning_detail_locations = 2131296727;
        public static final int include_planning_detail_teachers = 2131296728;
        public static final int include_planning_detail_timezone = 2131296729;
        public static final int include_planning_detail_title = 2131296730;
        public static final int include_planning_detail_visio = 2131296731;
        public static final int linear_layout_detail_teacher_list = 2131296762;
        public static final int linear_layout_planning_date_time_container = 2131296764;
        public static final int link_visio = 2131296765;
        public static final int list_locations = 2131296768;
        public static final int lms = 2131296769;
        public static final int motion_layout = 2131296860;
        public static final int planningFeature = 2131296971;
        public static final int planningCalendarFragment = 2131296969;
        public static final int planningDetailFragment = 2131296970;
        public static final int planningListFragment = 2131296972;
        public static final int planning_calendar_day_bar = 2131296974;
        public static final int planning_calendar_day_bar_collapse = 2131296975;
        public static final int planning_calendar_day_bar_next = 2131296976;
        public static final int planning_calendar_day_bar_prev = 2131296977;
        public static final int planning_calendar_day_bar_text_date = 2131296978;
        public static final int planning_calendar_nested_scroll_view_container = 2131296979;
        public static final int planning_calendar_view2_container = 2131296980;
        public static final int planning_calendar_viewpager2_dayview2 = 2131296981;
        public static final int recyclerView = 2131297020;
        public static final int startTime = 2131297134;
        public static final int text_view_planning_content_text = 2131297181;
        public static final int text_view_planning_date = 2131297182;
        public static final int text_view_planning_detail_lms_list = 2131297183;
        public static final int text_view_planning_detail_locations = 2131297184;
        public static final int text_view_planning_detail_teachers = 2131297185;
        public static final int text_view_planning_detail_text = 2131297186;
        public static final int text_view_planning_detail_timezone_text = 2131297187;
        public static final int text_view_planning_detail_title = 2131297188;
        public static final int text_view_planning_detail_visio_list = 2131297189;
        public static final int text_view_planning_end_time = 2131297190;
        public static final int text_view_planning_start_time = 2131297191;
        public static final int title = 2131297201;
        public static final int view_pager = 2131297269;
        public static final int webViewFragment = 2131297382;

        private id() {
        }
    }

    public static final class layout {
        public static final int dayview2_layout = 2131492924;
        public static final int fragment_planning_calendar_layout = 2131492974;
        public static final int planning_content_item = 2131493082;
        public static final int planning_dayview_item = 2131493083;
        public static final int planning_detail_detail = 2131493084;
        public static final int planning_detail_layout = 2131493085;
        public static final int planning_detail_lms = 2131493086;
        public static final int planning_detail_locations = 2131493087;
        public static final int planning_detail_teachers = 2131493088;
        public static final int planning_detail_timezone = 2131493089;
        public static final int planning_detail_title = 2131493090;
        public static final int planning_detail_visio = 2131493091;
        public static final int planning_list_empty = 2131493092;
        public static final int planning_list_header = 2131493093;
        public static final int planning_list_item = 2131493094;
        public static final int planning_list_layout = 2131493095;
        public static final int planning_three_days_view_pager_layout = 2131493096;

        private layout() {
        }
    }

    public static final class navigation {
        public static final int nav_graph_planning = 2131755011;

        private navigation() {
        }
    }

    public static final class plurals {
        public static final int planning_added_label = 2131820550;
        public static final int planning_deleted_label = 2131820551;
        public static final int planning_updated_label = 2131820552;

        private plurals() {
        }
    }

    public static final class string {
        public static final int app_name = 2131951706;
        public static final int planning_all_day_label = 2131952050;
        public static final int planning_detail_label = 2131952051;
        public static final int planning_end_label = 2131952052;
        public static final int planning_label = 2131952053;
        public static final int planning_lms_label = 2131952054;
        public static final int planning_no_data_label = 2131952055;
        public static final int planning_start_label = 2131952056;
        public static final int planning_timezone_warning_label = 2131952057;
        public static final int planning_update_body = 2131952059;
        public static final int planning_update_title = 2131952060;
        public static final int planning_view_3days = 2131952061;
        public static final int planning_view_list = 2131952062;
        public static final int planning_view_month = 2131952063;
        public static final int planning_visio_label = 2131952064;
        public static final int planning_visio_notification_body = 2131952065;
        public static final int planning_visio_notification_title = 2131952066;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2132017162;
        public static final int ShapeAppearance_CalendarViewBottom = 2132017545;
        public static final int ShapeAppearance_CalendarViewTop = 2132017546;
        public static final int ShapeAppearance_ProjectTheme_Corner_ExtraLarge = 2132017589;
        public static final int ShapeAppearance_ProjectTheme_Corner_ExtraSmall = 2132017590;
        public static final int ShapeAppearance_ProjectTheme_Corner_Full = 2132017591;
        public static final int ShapeAppearance_ProjectTheme_Corner_Large = 2132017592;
        public static final int ShapeAppearance_ProjectTheme_Corner_Medium = 2132017593;
        public static final int ShapeAppearance_ProjectTheme_Corner_None = 2132017594;
        public static final int ShapeAppearance_ProjectTheme_Corner_Small = 2132017595;
        public static final int ShapeAppearance_ProjectTheme_LargeComponent = 2132017597;
        public static final int ShapeAppearance_ProjectTheme_MediumComponent = 2132017598;
        public static final int ShapeAppearance_ProjectTheme_SmallComponent = 2132017599;
        public static final int TextAppearance_ProjectTheme_Body1 = 2132017745;
        public static final int TextAppearance_ProjectTheme_Body2 = 2132017746;
        public static final int TextAppearance_ProjectTheme_BodyLarge = 2132017747;
        public static final int TextAppearance_ProjectTheme_BodyMedium = 2132017748;
        public static final int TextAppearance_ProjectTheme_BodySmall = 2132017749;
        public static final int TextAppearance_ProjectTheme_Button = 2132017750;
        public static final int TextAppearance_ProjectTheme_Caption = 2132017751;
        public static final int TextAppearance_ProjectTheme_DisplayLarge = 2132017752;
        public static final int TextAppearance_ProjectTheme_DisplayMedium = 2132017753;
        public static final int TextAppearance_ProjectTheme_DisplaySmall = 2132017754;
        public static final int TextAppearance_ProjectTheme_Headline1 = 2132017755;
        public static final int TextAppearance_ProjectTheme_Headline2 = 2132017756;
        public static final int TextAppearance_ProjectTheme_Headline3 = 2132017757;
        public static final int TextAppearance_ProjectTheme_Headline4 = 2132017758;
        public static final int TextAppearance_ProjectTheme_Headline5 = 2132017759;
        public static final int TextAppearance_ProjectTheme_Headline6 = 2132017760;
        public static final int TextAppearance_ProjectTheme_HeadlineLarge = 2132017761;
        public static final int TextAppearance_ProjectTheme_HeadlineMedium = 2132017762;
        public static final int TextAppearance_ProjectTheme_HeadlineSmall = 2132017763;
        public static final int TextAppearance_ProjectTheme_LabelLarge = 2132017764;
        public static final int TextAppearance_ProjectTheme_LabelMedium = 2132017765;
        public static final int TextAppearance_ProjectTheme_LabelSmall = 2132017766;
        public static final int TextAppearance_ProjectTheme_Overline = 2132017767;
        public static final int TextAppearance_ProjectTheme_Subtitle1 = 2132017768;
        public static final int TextAppearance_ProjectTheme_Subtitle2 = 2132017769;
        public static final int TextAppearance_ProjectTheme_TabLayoutButton = 2132017770;
        public static final int TextAppearance_ProjectTheme_TitleLarge = 2132017771;
        public static final int TextAppearance_ProjectTheme_TitleMedium = 2132017772;
        public static final int TextAppearance_ProjectTheme_TitleSmall = 2132017773;
        public static final int ThemeOverlay_ProjectTheme_AlertDialogStyle = 2132017992;
        public static final int ThemeOverlay_ProjectTheme_BottomNavigationView = 2132017994;
        public static final int ThemeOverlay_ProjectTheme_CheckBox = 2132017995;
        public static final int ThemeOverlay_ProjectTheme_CircularProgressIndicator = 2132017996;
        public static final int ThemeOverlay_ProjectTheme_FloatingActionButton = 2132017997;
        public static final int ThemeOverlay_ProjectTheme_LinearProgressIndicator = 2132017998;
        public static final int ThemeOverlay_ProjectTheme_PopupMenu_Overflow = 2132017999;
        public static final int ThemeOverlay_ProjectTheme_RadioButton = 2132018000;
        public static final int ThemeOverlay_ProjectTheme_Slider = 2132018001;
        public static final int ThemeOverlay_ProjectTheme_Switch = 2132018002;
        public static final int ThemeOverlay_ProjectTheme_TextInputLayout = 2132018003;
        public static final int ThemeOverlay_ProjectTheme_Toolbar_Surface = 2132018004;
        public static final int Widget_ProjectTheme_BottomAppBar = 2132018386;
        public static final int Widget_ProjectTheme_BottomNavigationView = 2132018387;
        public static final int Widget_ProjectTheme_BottomNavigationView_ActiveIndicator = 2132018388;
        public static final int Widget_ProjectTheme_BottomSheet = 2132018389;
        public static final int Widget_ProjectTheme_BottomSheet_Modal = 2132018390;
        public static final int Widget_ProjectTheme_Button = 2132018391;
        public static final int Widget_ProjectTheme_Button_IconButton = 2132018392;
        public static final int Widget_ProjectTheme_Button_IconButton_Filled = 2132018393;
        public static final int Widget_ProjectTheme_Button_IconButton_Filled_Tonal = 2132018394;
        public static final int Widget_ProjectTheme_Button_IconButton_Outlined = 2132018395;
        public static final int Widget_ProjectTheme_CalendarView = 2132018396;
        public static final int Widget_ProjectTheme_CalendarView_Day = 2132018397;
        public static final int Widget_ProjectTheme_CardView = 2132018398;
        public static final int Widget_ProjectTheme_CheckBox = 2132018399;
        public static final int Widget_ProjectTheme_Chip_Suggestion = 2132018400;
        public static final int Widget_ProjectTheme_CircularProgressIndicator = 2132018401;
        public static final int Widget_ProjectTheme_ExtendedFloatingActionButton = 2132018402;
        public static final int Widget_ProjectTheme_FloatingActionButton = 2132018403;
        public static final int Widget_ProjectTheme_LinearProgressIndicator = 2132018404;
        public static final int Widget_ProjectTheme_MaterialAlertDialog = 2132018405;
        public static final int Widget_ProjectTheme_MaterialDivider = 2132018406;
        public static final int Widget_ProjectTheme_MaterialSwitch = 2132018407;
        public static final int Widget_ProjectTheme_NavigationRailView = 2132018408;
        public static final int Widget_ProjectTheme_NavigationRailView_ActiveIndicator = 2132018409;
        public static final int Widget_ProjectTheme_NavigationView = 2132018410;
        public static final int Widget_ProjectTheme_OutlinedButton = 2132018411;
        public static final int Widget_ProjectTheme_PopupMenu = 2132018412;
        public static final int Widget_ProjectTheme_PopupMenu_ContextMenu = 2132018413;
        public static final int Widget_ProjectTheme_PopupMenu_ListPopupWindow = 2132018414;
        public static final int Widget_ProjectTheme_PopupMenu_Overflow = 2132018415;
        public static final int Widget_ProjectTheme_RadioButton = 2132018416;
        public static final int Widget_ProjectTheme_Slider = 2132018417;
        public static final int Widget_ProjectTheme_Switch = 2132018418;
        public static final int Widget_ProjectTheme_TabLayout = 2132018419;
        public static final int Widget_ProjectTheme_TextButton = 2132018420;
        public static final int Widget_ProjectTheme_TextInputLayout = 2132018421;
        public static final int Widget_ProjectTheme_TextInputLayout_ExposedDropdownMenu = 2132018422;
        public static final int Widget_ProjectTheme_Toolbar = 2132018423;
        public static final int Widget_ProjectTheme_Tooltip = 2132018424;

        private style() {
        }
    }

    public static final class xml {
        public static final int planning_calendar_scene = 2132148235;

        private xml() {
        }
    }

    public static final class attr {
        public static final int colorBackground = 2130968845;

        private attr() {
        }
    }
}
