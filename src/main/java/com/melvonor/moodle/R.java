package com.melvonor.moodle;

public final class R {

    public static final class attr {
        public static final int colorBackground = 2130968845;

        private attr() {
        }
    }

    public static final class dimen {
        public static final int moodle_header_width = 2131165778;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ic_assignment_ind = 2131230902;
        public static final int ic_moodle = 2131230987;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_custom_0 = 2131296319;
        public static final int campus_card_view = 2131296430;
        public static final int campus_image_view = 2131296431;
        public static final int collapsing_image = 2131296476;
        public static final int date_header = 2131296522;
        public static final int empty_card_view = 2131296595;
        public static final int guideline = 2131296697;
        public static final int icon_type = 2131296712;
        public static final int linear_layout_moodle_date_time_container = 2131296763;
        public static final int moodleFeature = 2131296830;
        public static final int moodleFragment = 2131296831;
        public static final int moodleTimelineDetailsFragment = 2131296833;
        public static final int moodle_timeline_detail_content_course_assignment_error_msg = 2131296834;
        public static final int moodle_timeline_detail_course_assignment_card = 2131296835;
        public static final int moodle_timeline_detail_course_assignment_card_content = 2131296836;
        public static final int moodle_timeline_detail_course_assignment_content = 2131296837;
        public static final int moodle_timeline_detail_course_assignment_due_on_icon = 2131296838;
        public static final int moodle_timeline_detail_course_assignment_due_on_text = 2131296839;
        public static final int moodle_timeline_detail_course_assignment_status_graded = 2131296840;
        public static final int moodle_timeline_detail_course_assignment_status_submitted = 2131296841;
        public static final int moodle_timeline_detail_course_assignment_title = 2131296842;
        public static final int moodle_timeline_detail_course_card_view = 2131296843;
        public static final int moodle_timeline_detail_course_category_icon = 2131296844;
        public static final int moodle_timeline_detail_course_category_text = 2131296845;
        public static final int moodle_timeline_detail_course_content = 2131296846;
        public static final int moodle_timeline_detail_course_end_icon = 2131296847;
        public static final int moodle_timeline_detail_course_start_icon = 2131296848;
        public static final int moodle_timeline_detail_course_start_text = 2131296849;
        public static final int moodle_timeline_detail_course_title = 2131296850;
        public static final int moodle_timeline_item_card = 2131296851;
        public static final int moodle_timeline_item_course_title = 2131296852;
        public static final int moodle_timeline_item_hour_of_day_icon = 2131296853;
        public static final int moodle_timeline_item_hour_of_day_text = 2131296854;
        public static final int moodle_timeline_item_kind_icon = 2131296855;
        public static final int moodle_timeline_item_kind_text = 2131296856;
        public static final int moodle_timeline_item_title = 2131296857;
        public static final int moodle_timeline_item_url = 2131296858;
        public static final int open_assignment_card_view = 2131296935;
        public static final int open_assignment_end_icon = 2131296936;
        public static final int open_assignment_start_icon = 2131296937;
        public static final int open_assignment_text = 2131296938;
        public static final int recycler_view = 2131297024;
        public static final int search_bar = 2131297057;
        public static final int search_edit_text = 2131297063;
        public static final int search_text_input = 2131297069;
        public static final int text_view_moodle_date = 2131297179;
        public static final int text_view_moodle_start_time = 2131297180;
        public static final int text_view_type = 2131297192;
        public static final int title_card_view = 2131297204;
        public static final int title_text_view = 2131297209;
        public static final int webViewFragment = 2131297382;

        private id() {
        }
    }

    public static final class layout {
        public static final int moodle_layout = 2131493022;
        public static final int moodle_timeline_details_layout = 2131493023;
        public static final int moodle_timeline_header_item = 2131493024;
        public static final int moodle_timeline_item = 2131493025;

        private layout() {
        }
    }

    public static final class navigation {
        public static final int nav_graph_moodle = 2131755010;

        private navigation() {
        }
    }

    public static final class string {
        public static final int app_name = 2131951706;
        public static final int moodle_assignment_graded = 2131951936;
        public static final int moodle_assignment_not_graded = 2131951937;
        public static final int moodle_assignment_not_submitted = 2131951938;
        public static final int moodle_assignment_submitted = 2131951939;
        public static final int moodle_course_assignment_button = 2131951940;
        public static final int moodle_course_button = 2131951941;
        public static final int moodle_course_date_format = 2131951942;
        public static final int moodle_empty_timeline = 2131951943;
        public static final int moodle_event_kind_assignment = 2131951944;
        public static final int moodle_event_kind_chat = 2131951945;
        public static final int moodle_event_kind_choice = 2131951946;
        public static final int moodle_event_kind_data = 2131951947;
        public static final int moodle_event_kind_feedback = 2131951948;
        public static final int moodle_event_kind_forum = 2131951949;
        public static final int moodle_event_kind_lesson = 2131951950;
        public static final int moodle_event_kind_quiz = 2131951951;
        public static final int moodle_event_kind_workshop = 2131951952;
        public static final int moodle_label = 2131951953;
        public static final int moodle_no_assignment = 2131951954;
        public static final int moodle_no_deadline = 2131951955;
        public static final int moodle_no_related = 2131951956;
        public static final int moodle_related_course = 2131951957;
        public static final int moodle_search_no_result = 2131951958;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2132017162;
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

    private R() {
    }
}
