package com.melvonor.twitter;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int colorBackground = 0x7f04010d;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int ic_favorite = 0x7f0800de;
        public static final int ic_repeat = 0x7f080120;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_custom_0 = 0x7f09003f;
        public static final int empty_card_view = 0x7f090153;
        public static final int guideline = 0x7f0901b9;
        public static final int recycler_view = 0x7f090300;
        public static final int search_bar = 0x7f090321;
        public static final int search_edit_text = 0x7f090327;
        public static final int search_text_input = 0x7f09032d;
        public static final int twitter_content = 0x7f0903de;
        public static final int twitter_entity_url = 0x7f0903df;
        public static final int twitter_favorite_count = 0x7f0903e0;
        public static final int twitter_more = 0x7f0903e1;
        public static final int twitter_picture = 0x7f0903e2;
        public static final int twitter_retweet_count = 0x7f0903e3;
        public static final int twitter_start = 0x7f0903e4;
        public static final int twitter_title = 0x7f0903e5;
        public static final int twitter_type = 0x7f0903e6;
        public static final int twitter_url = 0x7f0903e7;
        public static final int webViewFragment = 0x7f090466;

        private id() {
        }
    }

    public static final class layout {
        public static final int twitter_fragment = 0x7f0c011a;
        public static final int twitter_list_item = 0x7f0c011b;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f13005a;
        public static final int twitter_no_data = 0x7f130218;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 0x7f14000a;
        public static final int ShapeAppearance_ProjectTheme_Corner_ExtraLarge = 0x7f1401b5;
        public static final int ShapeAppearance_ProjectTheme_Corner_ExtraSmall = 0x7f1401b6;
        public static final int ShapeAppearance_ProjectTheme_Corner_Full = 0x7f1401b7;
        public static final int ShapeAppearance_ProjectTheme_Corner_Large = 0x7f1401b8;
        public static final int ShapeAppearance_ProjectTheme_Corner_Medium = 0x7f1401b9;
        public static final int ShapeAppearance_ProjectTheme_Corner_None = 0x7f1401ba;
        public static final int ShapeAppearance_ProjectTheme_Corner_Small = 0x7f1401bb;
        public static final int ShapeAppearance_ProjectTheme_LargeComponent = 0x7f1401bd;
        public static final int ShapeAppearance_ProjectTheme_MediumComponent = 0x7f1401be;
        public static final int ShapeAppearance_ProjectTheme_SmallComponent = 0x7f1401bf;
        public static final int TextAppearance_ProjectTheme_Body1 = 0x7f140251;
        public static final int TextAppearance_ProjectTheme_Body2 = 0x7f140252;
        public static final int TextAppearance_ProjectTheme_BodyLarge = 0x7f140253;
        public static final int TextAppearance_ProjectTheme_BodyMedium = 0x7f140254;
        public static final int TextAppearance_ProjectTheme_BodySmall = 0x7f140255;
        public static final int TextAppearance_ProjectTheme_Button = 0x7f140256;
        public static final int TextAppearance_ProjectTheme_Caption = 0x7f140257;
        public static final int TextAppearance_ProjectTheme_DisplayLarge = 0x7f140258;
        public static final int TextAppearance_ProjectTheme_DisplayMedium = 0x7f140259;
        public static final int TextAppearance_ProjectTheme_DisplaySmall = 0x7f14025a;
        public static final int TextAppearance_ProjectTheme_Headline1 = 0x7f14025b;
        public static final int TextAppearance_ProjectTheme_Headline2 = 0x7f14025c;
        public static final int TextAppearance_ProjectTheme_Headline3 = 0x7f14025d;
        public static final int TextAppearance_ProjectTheme_Headline4 = 0x7f14025e;
        public static final int TextAppearance_ProjectTheme_Headline5 = 0x7f14025f;
        public static final int TextAppearance_ProjectTheme_Headline6 = 0x7f140260;
        public static final int TextAppearance_ProjectTheme_HeadlineLarge = 0x7f140261;
        public static final int TextAppearance_ProjectTheme_HeadlineMedium = 0x7f140262;
        public static final int TextAppearance_ProjectTheme_HeadlineSmall = 0x7f140263;
        public static final int TextAppearance_ProjectTheme_LabelLarge = 0x7f140264;
        public static final int TextAppearance_ProjectTheme_LabelMedium = 0x7f140265;
        public static final int TextAppearance_ProjectTheme_LabelSmall = 0x7f140266;
        public static final int TextAppearance_ProjectTheme_Overline = 0x7f140267;
        public static final int TextAppearance_ProjectTheme_Subtitle1 = 0x7f140268;
        public static final int TextAppearance_ProjectTheme_Subtitle2 = 0x7f140269;
        public static final int TextAppearance_ProjectTheme_TabLayoutButton = 0x7f14026a;
        public static final int TextAppearance_ProjectTheme_TitleLarge = 0x7f14026b;
        public static final int TextAppearance_ProjectTheme_TitleMedium = 0x7f14026c;
        public static final int TextAppearance_ProjectTheme_TitleSmall = 0x7f14026d;
        public static final int ThemeOverlay_ProjectTheme_AlertDialogStyle = 0x7f140348;
        public static final int ThemeOverlay_ProjectTheme_BottomNavigationView = 0x7f14034a;
        public static final int ThemeOverlay_ProjectTheme_CheckBox = 0x7f14034b;
        public static final int ThemeOverlay_ProjectTheme_CircularProgressIndicator = 0x7f14034c;
        public static final int ThemeOverlay_ProjectTheme_FloatingActionButton = 0x7f14034d;
        public static final int ThemeOverlay_ProjectTheme_LinearProgressIndicator = 0x7f14034e;
        public static final int ThemeOverlay_ProjectTheme_PopupMenu_Overflow = 0x7f14034f;
        public static final int ThemeOverlay_ProjectTheme_RadioButton = 0x7f140350;
        public static final int ThemeOverlay_ProjectTheme_Slider = 0x7f140351;
        public static final int ThemeOverlay_ProjectTheme_Switch = 0x7f140352;
        public static final int ThemeOverlay_ProjectTheme_TextInputLayout = 0x7f140353;
        public static final int ThemeOverlay_ProjectTheme_Toolbar_Surface = 0x7f140354;
        public static final int Widget_ProjectTheme_BottomAppBar = 0x7f1404d2;
        public static final int Widget_ProjectTheme_BottomNavigationView = 0x7f1404d3;
        public static final int Widget_ProjectTheme_BottomNavigationView_ActiveIndicator = 0x7f1404d4;
        public static final int Widget_ProjectTheme_BottomSheet = 0x7f1404d5;
        public static final int Widget_ProjectTheme_BottomSheet_Modal = 0x7f1404d6;
        public static final int Widget_ProjectTheme_Button = 0x7f1404d7;
        public static final int Widget_ProjectTheme_Button_IconButton = 0x7f1404d8;
        public static final int Widget_ProjectTheme_Button_IconButton_Filled = 0x7f1404d9;
        public static final int Widget_ProjectTheme_Button_IconButton_Filled_Tonal = 0x7f1404da;
        public static final int Widget_ProjectTheme_Button_IconButton_Outlined = 0x7f1404db;
        public static final int Widget_ProjectTheme_CardView = 0x7f1404de;
        public static final int Widget_ProjectTheme_CheckBox = 0x7f1404df;
        public static final int Widget_ProjectTheme_Chip_Suggestion = 0x7f1404e0;
        public static final int Widget_ProjectTheme_CircularProgressIndicator = 0x7f1404e1;
        public static final int Widget_ProjectTheme_ExtendedFloatingActionButton = 0x7f1404e2;
        public static final int Widget_ProjectTheme_FloatingActionButton = 0x7f1404e3;
        public static final int Widget_ProjectTheme_LinearProgressIndicator = 0x7f1404e4;
        public static final int Widget_ProjectTheme_MaterialAlertDialog = 0x7f1404e5;
        public static final int Widget_ProjectTheme_MaterialDivider = 0x7f1404e6;
        public static final int Widget_ProjectTheme_MaterialSwitch = 0x7f1404e7;
        public static final int Widget_ProjectTheme_NavigationRailView = 0x7f1404e8;
        public static final int Widget_ProjectTheme_NavigationRailView_ActiveIndicator = 0x7f1404e9;
        public static final int Widget_ProjectTheme_NavigationView = 0x7f1404ea;
        public static final int Widget_ProjectTheme_OutlinedButton = 0x7f1404eb;
        public static final int Widget_ProjectTheme_PopupMenu = 0x7f1404ec;
        public static final int Widget_ProjectTheme_PopupMenu_ContextMenu = 0x7f1404ed;
        public static final int Widget_ProjectTheme_PopupMenu_ListPopupWindow = 0x7f1404ee;
        public static final int Widget_ProjectTheme_PopupMenu_Overflow = 0x7f1404ef;
        public static final int Widget_ProjectTheme_RadioButton = 0x7f1404f0;
        public static final int Widget_ProjectTheme_Slider = 0x7f1404f1;
        public static final int Widget_ProjectTheme_Switch = 0x7f1404f2;
        public static final int Widget_ProjectTheme_TabLayout = 0x7f1404f3;
        public static final int Widget_ProjectTheme_TextButton = 0x7f1404f4;
        public static final int Widget_ProjectTheme_TextInputLayout = 0x7f1404f5;
        public static final int Widget_ProjectTheme_TextInputLayout_ExposedDropdownMenu = 0x7f1404f6;
        public static final int Widget_ProjectTheme_Toolbar = 0x7f1404f7;
        public static final int Widget_ProjectTheme_Tooltip = 0x7f1404f8;

        private style() {
        }
    }
}
