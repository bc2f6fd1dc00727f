package com.melvonor.core;

/**
 * Class Resource (equivalent to R class generated usually by Android)
 */
public final class R {
    /**
     * Not instantiable
     */
    private R() {
        // Not instantiable
    }

    /**
     * string resources
     */
    public static final class string {
        public static final int app_name = 2131951706;
        public static final int cgu_key = 2131951721;
        public static final int cgu_version = 2131951724;
        public static final int other_services_label = 2131952044;
        public static final int app_version_key = 2131951708;
        public static final int webview_label = 2131952157;
        public static final int visiomove_label = 2131952155;
        public static final int event_label = 2131951811;
        public static final int news_label = 2131952023;
        public static final int library_label = 2131951868;
        public static final int report_label = 2131952087;
        public static final int press_label = 2131952068;
        public static final int login_label = 2131951882;
        public static final int notification_no_label = 2131952029;
        public static final int contact_label = 2131951754;
        public static final int crous_label = 2131951761;
        public static final int directory_label = 2131951795;
        public static final int transport_label = 2131952144;
        public static final int jobteaser_label = 2131951856;
        public static final int map_label = 2131951904;
        public static final int dashboard_label = 2131951784;
        public static final int isic_label = 2131951854;
        public static final int student_card_label = 2131952131;
        public static final int student_card_scan_label = 2131952132;
        public static final int messaging_label = 2131951928;
        public static final int notification_center_label = 2131952026;
        public static final int settings_label = 2131952122;
        public static final int leak_canary_key = 2131951865;
        public static final int crash_test_key = 2131951757;
        public static final int settings_crash_test_label = 2131952121;
        public static final int settings_licenses_title = 2131952123;
        public static final int settings_logout_button = 2131952124;
        public static final int settings_manage_notifications_label = 2131952125;
        public static final int settings_autorize_notifications_label = 2131952120;
        public static final int open_source_licenses_summary = 2131952043;
        public static final int on_boarding_key = 2131952031;
        public static final int logout_label = 2131951888;
        public static final int youtube_label = 2131952159;
        public static final int twitter_label = 2131952151;
        public static final int facebook_label = 2131951817;
        public static final int social_label = 2131952129;
        public static final int tracking_document_label = 2131952139;
        public static final int default_language = 2131951787;
        public static final int notification_dialog_clear_label = 2131952027;
        public static final int knowledgebase_label = 2131951859;
        public static final int planning_today_button = 2131952058;
        public static final int generic_decline = 2131951829;
        public static final int notification_dialog_clear_message_label = 2131952028;
        public static final int generic_at = 2131951826;
        public static final int leak_canary_title = 2131951867;
        public static final int generic_back = 2131951827;
        public static final int leak_canary_summary = 2131951866;
        public static final int track_change_label = 2131952138;
        public static final int terms_label = 2131952137;
        public static final int terms_decline = 2131952134;
        public static final int terms_info = 2131952135;
        public static final int terms_info_message = 2131952136;
        public static final int generic_ok = 2131951831;
        public static final int generic_deleted = 2131951830;
        public static final int android_settings_app_version = 2131951703;
        public static final int generic_accept = 2131951825;
        public static final int generic_send = 2131951834;
        public static final int generic_cancel = 2131951828;
        public static final int generic_validate = 2131951835;
        public static final int generic_search = 2131951832;
        public static final int document_label = 2131951803;
        public static final int generic_see_more = 2131951833;

        /**
         * Not instantiable
         */
        private string() {

        }
    }

    /**
     * integer resources
     */
    public static final class integer {
        public static final int cgu_version_code = 2131361797;

        /**
         * Not instantiable
         */
        private integer() {

        }
    }

    /**
     * dimension resources
     */
    public static final class dimen {
        public static final int nav_header_vertical_spacing = 2131165976;
        public static final int nav_header_height = 2131165975;
        public static final int fab_margin = 2131165355;
        public static final int activity_horizontal_margin = 2131165265;
        public static final int activity_vertical_margin = 2131165266;
        public static final int line_size = 2131165377;
        public static final int icon_size = 2131165367;
        public static final int basic_icon_size = 2131165271;
        public static final int biggest_spacing = 2131165274;
        public static final int bigger_spacing = 2131165273;
        public static final int big_spacing = 2131165272;
        public static final int normal_spacing = 2131165977;
        public static final int small_spacing = 2131166003;
        public static final int smallest_spacing = 2131166004;
        public static final int cardview_horizontal_margin = 2131165282;
        public static final int cardview_vertical_margin = 2131165283;
        public static final int cardview_elevation = 2131165281;
        public static final int collapsing_toolbar_height = 2131165285;
        public static final int collapsing_toolbar_imaged_height = 2131165286;
        public static final int semi_big_spacing = 2131166000;
        public static final int semi_small_spacing = 2131166001;
        public static final int alpha_emphasis_high = 2131165268;
        public static final int alpha_emphasis_medium = 2131165269;
        public static final int alpha_emphasis_disabled = 2131165267;
        public static final int icon_layout_size = 2131165366;
        public static final int cardview_corner_radius = 2131165278;

        /**
         * Not instantiable
         */
        private dimen() {

        }
    }

    /**
     * id resources
     */
    public static final class id {
        public static final int recyclerView = 2131297020;
        public static final int webview = 2131297386;
        public static final int webViewFragment = 2131297382;
        public static final int action_custom_0 = 2131296319;
        public static final int titleLabel = 2131297203;
        public static final int text_view = 2131297178;
        public static final int relativeLayout = 2131297028;
        public static final int relativeLayout2 = 2131297029;
        public static final int recycler_view = 2131297024;
        public static final int itemTitle = 2131296744;
        public static final int dialog_loader_progressBar = 2131296563;
        public static final int dialog_loader_text = 2131296564;
        public static final int empty_card_view = 2131296595;
        public static final int notification_center_date = 2131296918;
        public static final int notification_center_date_delimiter = 2131296919;
        public static final int notification_center_type = 2131296923;
        public static final int notification_center_type_delimiter = 2131296924;
        public static final int notification_center_type_icon = 2131296925;
        public static final int notification_center_title = 2131296922;
        public static final int notification_center_description = 2131296920;
        public static final int notification_center_hour = 2131296921;
        public static final int toolbar = 2131297211;
        public static final int viewPager = 2131297267;
        public static final int fabToFirst = 2131296611;
        public static final int textView = 2131297174;
        public static final int search_bar = 2131297057;
        public static final int search_view = 2131297070;
        public static final int empty_text = 2131296596;
        public static final int no_search_result_text = 2131296911;
        public static final int no_search_result_card_view = 2131296910;
        public static final int breadcrumb_fragment_container = 2131296419;
        public static final int name = 2131296886;
        public static final int information = 2131296735;
        public static final int adress = 2131296379;
        public static final int mail = 2131296783;
        public static final int number = 2131296928;
        public static final int drawer_layout = 2131296584;
        public static final int navigationView = 2131296894;
        public static final int nav_host_fragment = 2131296892;
        public static final int fragment_container_view = 2131296681;
        public static final int settings_preference_fragment_container = 2131297098;
        public static final int settings_image_fade_bottom_fragment_container = 2131297095;
        public static final int dialog_title = 2131296565;
        public static final int website = 2131297385;
        public static final int breadcrumb = 2131296418;
        public static final int firstRow = 2131296650;
        public static final int secondRow = 2131297085;
        public static final int firstSubRow = 2131296651;
        public static final int secondSubRow = 2131297086;
        public static final int settings_content = 2131297094;
        public static final int settings_version_name_and_code = 2131297099;
        public static final int settings_item_arrow = 2131297096;
        public static final int notification_center_card = 2131296917;
        public static final int settings_logout_button = 2131297097;
        public static final int android_settings_app_version = 2131296385;

        /**
         * Not instantiable
         */
        private id() {

        }
    }

    /**
     * layout resources
     */
    public static final class layout {
        public static final int activity_settings = 2131492897;
        public static final int content_main = 2131492910;
        public static final int fragment_layout = 2131492970;
        public static final int icon_notification_center = 2131492982;
        public static final int nav_header_main = 2131493058;
        public static final int webview_fragment = 2131493179;
        public static final int title_item_update_dialog = 2131493139;
        public static final int state_item_update_dialog = 2131493134;
        public static final int content_item_update_dialog = 2131492909;
        public static final int viewpager_layout = 2131493148;
        public static final int recyclerview_layout = 2131493118;
        public static final int dialog_layout = 2131492946;
        public static final int dialog_content = 2131492940;
        public static final int dialog_loader = 2131492947;
        public static final int notification_title_item = 2131493077;
        public static final int notification_item = 2131493063;
        public static final int notification_activity_layout = 2131493061;
        public static final int notification_fragment_layout = 2131493062;
        public static final int notifications_layout = 2131493078;
        public static final int settings_item = 2131493126;
        public static final int settings_big_space = 2131493123;
        public static final int settings_normal_space = 2131493128;
        public static final int settings_small_space = 2131493129;
        public static final int settings_category = 2131493124;
        public static final int settings_switch = 2131493130;
        public static final int settings_checkbox = 2131493125;
        public static final int dialog_title = 2131492948;
        public static final int contact_list_item = 2131492908;
        public static final int settings_layout = 2131493127;
        public static final int breadcrumb_fragment = 2131492898;

        /**
         * Not instantiable
         */
        private layout() {

        }
    }

    /**
     * style resources
     */
    public static final class style {
        public static final int AppTheme = 2132017162;
        public static final int CguFragment = 2132017459;
        public static final int CguFragment_Button = 2132017460;
        public static final int CguFragment_FullScreen = 2132017461;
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
        public static final int ShapeAppearanceOverlay_CguFragment_AlertDialog = 2132017600;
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

        /**
         * Not instantiable
         */
        private style() {

        }
    }

    /**
     * drawable resources
     */
    public static final class drawable {
        public static final int date_calendar_background = 2131230878;
        public static final int round_background = 2131231120;
        public static final int ic_list_white_vector_24dp = 2131230968;
        public static final int ic_launcher_background = 2131230962;
        public static final int placeholder = 2131231117;
        public static final int ic_feed = 2131230943;
        public static final int background_circle_white = 2131230841;
        public static final int fade_to_background = 2131230885;
        public static final int transparent_horizontal_divider = 2131231128;
        public static final int vector_falling_canary = 2131231130;
        public static final int circle_ads = 2131230858;
        public static final int ic_more_horiz = 2131230988;
        public static final int ic_twotone_notifications_24px = 2131231028;
        public static final int ic_more_horiz_white = 2131230989;
        public static final int profile_default = 2131231119;
        public static final int ic_baseline_star_outline = 2131230912;
        public static final int ic_bookmark_outline = 2131230914;
        public static final int ic_baseline_star = 2131230911;
        public static final int ic_bookmark = 2131230913;
        public static final int campus_default = 2131230851;
        public static final int ic_close = 2131230927;
        public static final int ic_done = 2131230936;
        public static final int ic_local_phone = 2131230969;
        public static final int ic_location_on = 2131230971;
        public static final int ic_location_off = 2131230970;
        public static final int ic_mail = 2131230977;
        public static final int ic_mail_outline = 2131230978;
        public static final int ic_people = 2131230998;
        public static final int ic_assignment = 2131230901;
        public static final int ic_forum = 2131230949;
        public static final int ic_article = 2131230900;
        public static final int ic_outline_info = 2131230996;
        public static final int ic_ballot = 2131230907;
        public static final int ic_description = 2131230934;
        public static final int ic_picture_as_pdf = 2131231002;
        public static final int ic_error = 2131230940;
        public static final int ic_flag = 2131230946;
        public static final int ic_link = 2131230966;
        public static final int ic_keyboard_arrow_right = 2131230959;
        public static final int ic_message_white_vector_24dp = 2131230985;
        public static final int ic_mode_edit_white_vector_24dp = 2131230986;
        public static final int ic_school = 2131231013;
        public static final int ic_delete = 2131230932;
        public static final int ic_warning = 2131231033;
        public static final int ic_add = 2131230894;
        public static final int ic_download_for_offline = 2131230937;
        public static final int ic_emoji_emotions = 2131230939;
        public static final int ic_style = 2131231022;
        public static final int ic_departure_board = 2131230933;
        public static final int ic_manage_accounts = 2131230979;
        public static final int ic_account_circle = 2131230893;
        public static final int ic_lock = 2131230973;
        public static final int ic_feedback = 2131230944;
        public static final int ic_slideshow = 2131231019;
        public static final int ic_import_contacts = 2131230954;
        public static final int ic_settings = 2131231017;
        public static final int ic_filter_list = 2131230945;
        public static final int ic_account_box = 2131230892;
        public static final int ic_arrow_back = 2131230897;
        public static final int ic_search = 2131231014;
        public static final int ic_badge = 2131230906;
        public static final int ic_youtube = 2131231037;
        public static final int ic_notifications = 2131230995;
        public static final int ic_menu = 2131230982;
        public static final int ic_person = 2131230999;
        public static final int ic_menu_book = 2131230983;
        public static final int ic_pending = 2131230997;
        public static final int ic_bug_report = 2131230915;
        public static final int ic_directions_run = 2131230935;
        public static final int ic_campaign = 2131230918;
        public static final int ic_rectangle = 2131231006;
        public static final int ic_keyboard_arrow_down = 2131230957;
        public static final int ic_list = 2131230967;
        public static final int ic_dashboard = 2131230931;
        public static final int ic_policy = 2131231003;
        public static final int ic_qr_code_scanner = 2131231005;
        public static final int ic_keyboard_arrow_up = 2131230960;
        public static final int ic_credit_card = 2131230929;
        public static final int ic_keyboard_arrow_left = 2131230958;
        public static final int ic_map = 2131230980;
        public static final int ic_share = 2131231018;
        public static final int ic_contact_phone = 2131230928;
        public static final int ic_alarm = 2131230896;
        public static final int ic_auto_stories = 2131230904;
        public static final int ic_access_time = 2131230891;
        public static final int ic_library_books = 2131230965;
        public static final int ic_info = 2131230955;
        public static final int ic_thumb_up = 2131231024;
        public static final int ic_thumb_up_off = 2131231025;
        public static final int ic_edit = 2131230938;
        public static final int ic_calendar_today = 2131230916;
        public static final int ic_layers_clear = 2131230964;
        public static final int ic_assignment_late = 2131230903;
        public static final int ic_whatshot = 2131231036;
        public static final int ic_wallpaper = 2131231032;
        public static final int ic_view_week = 2131231030;
        public static final int ic_crop_square = 2131230930;
        public static final int ic_location_on_small = 2131230972;
        public static final int ic_watch_later_small = 2131231034;
        public static final int ic_person_small = 2131231000;
        public static final int ic_push_pin = 2131231004;
        public static final int ic_web = 2131231035;
        public static final int ic_phone = 2131231001;
        public static final int ic_folder_open = 2131230947;
        public static final int ic_format_list_bulleted = 2131230948;
        public static final int ic_topic = 2131231026;
        public static final int ic_jobteaser = 2131230956;
        public static final int ic_rule = 2131231012;
        public static final int ic_source = 2131231020;
        public static final int ic_chevron_right = 2131230923;
        public static final int ic_chat = 2131230920;
        public static final int ic_image = 2131230953;
        public static final int ic_calendar_view_day = 2131230917;
        public static final int ic_videocam = 2131231029;
        public static final int ic_event = 2131230941;
        public static final int ic_storage = 2131231021;
        public static final int ic_tune = 2131231027;
        public static final int ic_table_view = 2131231023;
        public static final int background_circle_white_24 = 2131230842;
        public static final int ic_check = 2131230921;
        public static final int ic_message = 2131230984;
        public static final int ic_more_vert = 2131230990;
        public static final int ic_restaurant = 2131231009;

        /**
         * Not instantiable
         */
        private drawable() {

        }
    }

    /**
     * attr resources
     */
    public static final class attr {
        public static final int colorBackground = 2130968845;
        public static final int alphaEmphasisHigh = 2130968631;
        public static final int alphaEmphasisMedium = 2130968632;
        public static final int alphaEmphasisDisabled = 2130968630;

        /**
         * Not instantiable
         */
        private attr() {

        }
    }

    /**
     * anim resources
     */
    public static final class anim {
        public static final int slide_in_right = 2130772016;
        public static final int slide_out_left = 2130772017;

        /**
         * Not instantiable
         */
        private anim() {

        }
    }

    /**
     * xml resources
     */
    public static final class xml {
        public static final int cgu_preference = 2132148225;
        public static final int crash_test_preference = 2132148226;
        public static final int normal_space_preference = 2132148231;
        public static final int big_space_preference = 2132148224;
        public static final int small_space_preference = 2132148237;
        public static final int notifications_preferences = 2132148232;
        public static final int leak_canary_preferences = 2132148229;
        public static final int open_source_licenses_preference = 2132148234;

        /**
         * Not instantiable
         */
        private xml() {

        }
    }

    /**
     * color resources
     */
    public static final class color {
        public static final int orange = 2131100630;
        public static final int red = 2131100640;
        public static final int yellow = 2131100680;
        public static final int green = 2131099769;
        public static final int color_facebook = 2131099704;
        public static final int color_twitter = 2131099705;
        public static final int color_youtube = 2131099706;
        public static final int color_external_link = 2131099703;
        public static final int as_bottom_nav_item_tint = 2131099677;
        public static final int as_indicator_text_color = 2131099679;
        public static final int as_btn_bg_color_accent_selector = 2131099678;
        public static final int as_outlined_stroke_color = 2131099680;
        public static final int ripple_effect_secondary = 2131100641;
        public static final int tab_layout_item_icon_secondary_tint = 2131100654;

        /**
         * Not instantiable
         */
        private color() {

        }
    }
}
