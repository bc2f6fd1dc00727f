package com.melvonor.directory;

public final class R {
    private R() {}

    public static final class attr {
        public static final int colorBackground = 2130968845;
        private attr() {}
    }

    public static final class id {
        public static final int action_custom_0 = 2131296319;
        public static final int action_navigate_to_visioglobe = 2131296347;
        public static final int appBarLayout = 2131296391;
        public static final int arrow_detail = 2131296394;
        public static final int back_button = 2131296402;
        public static final int card_view = 2131296445;
        public static final int card_view_content = 2131296446;
        public static final int detail_directory_barrier_top = 2131296549;
        public static final int detail_directory_button_add_to_contact = 2131296550;
        public static final int detail_directory_button_bookmark = 2131296551;
        public static final int detail_directory_departement = 2131296552;
        public static final int detail_directory_departement_group = 2131296553;
        public static final int detail_directory_departement_label = 2131296554;
        public static final int detail_directory_divider = 2131296555;
        public static final int detail_directory_list_contact = 2131296556;
        public static final int detail_directory_name = 2131296557;
        public static final int detail_directory_picture = 2131296558;
        public static final int detail_directory_type = 2131296559;
        public static final int detail_directory_type_group = 2131296560;
        public static final int detail_directory_type_label = 2131296561;
        public static final int fav0 = 2131296624;
        public static final int fav1 = 2131296625;
        public static final int fav2 = 2131296626;
        public static final int fav3 = 2131296627;
        public static final int fav4 = 2131296628;
        public static final int fav_all = 2131296629;
        public static final int fav_container = 2131296630;
        public static final int fav_full_name_0 = 2131296631;
        public static final int fav_full_name_1 = 2131296632;
        public static final int fav_full_name_2 = 2131296633;
        public static final int fav_full_name_3 = 2131296634;
        public static final int fav_full_name_4 = 2131296635;
        public static final int fav_full_name_all = 2131296636;
        public static final int fav_image_0 = 2131296637;
        public static final int fav_image_1 = 2131296638;
        public static final int fav_image_2 = 2131296639;
        public static final int fav_image_3 = 2131296640;
        public static final int fav_image_4 = 2131296641;
        public static final int fav_image_all = 2131296642;
        public static final int fav_text_when_empty = 2131296643;
        public static final int linearLayoutCompat2 = 2131296761;
        public static final int name = 2131296886;
        public static final int no_search_result_text = 2131296911;
        public static final int profile_img = 2131296993;
        public static final int role = 2131297036;
        public static final int searchButton = 2131297055;
        public static final int search_container_recycler_view = 2131297061;
        public static final int search_recycler_view = 2131297067;
        public static final int search_view = 2131297070;
        public static final int space_bottom = 2131297118;
        public static final int swipe_to_refresh = 2131297146;
        public static final int webViewFragment = 2131297382;
        private id() {}
    }

    public static final class layout {
        public static final int activity_search_directory_layout = 2131492896;
        public static final int dialog_detail_directory = 2131492941;
        public static final int dialog_detail_directory_cardview = 2131492942;
        public static final int dialog_detail_directory_cardview_item = 2131492943;
        public static final int directory_layout = 2131492949;
        public static final int search_directory_row = 2131493119;
        private layout() {}
    }

    public static final class string {
        public static final int app_name = 2131951706;
        public static final int directory_bookmarks_see_more = 2131951790;
        public static final int directory_detail_role = 2131951792;
        public static final int directory_detail_team = 2131951793;
        public static final int directory_error_search_too_short = 2131951794;
        public static final int directory_label = 2131951795;
        public static final int directory_label_main = 2131951796;
        public static final int directory_no_bookmark = 2131951797;
        public static final int directory_search = 2131951798;
        public static final int directory_search_description = 2131951799;
        public static final int directory_search_fail = 2131951800;
        public static final int directory_search_hint = 2131951801;
        public static final int directory_search_not_found = 2131951802;
        private string() {}
    }

    public static final class style {
        public static final int AppTheme = 2132017162;
        public static final int ShapeAppearance_DirectoryDetailPhotoItem = 2132017548;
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
        public static final int ThemeOverlay_Directory_SearchButton = 2132017890;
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
        private style() {}
    }
}
