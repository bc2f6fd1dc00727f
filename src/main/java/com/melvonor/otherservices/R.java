package com.melvonor.otherservices;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int colorBackground = 0x7f04010d;
  }

  public static final class id {
    private id() {}

    public static final int action_custom_0 = 0x7f09003f;

    public static final int other_services_item_icon = 0x7f0902ae;

    public static final int other_services_item_title = 0x7f0902af;

    public static final int other_services_logo = 0x7f0902b0;

    public static final int other_services_recyclerview = 0x7f0902b1;

    public static final int webViewFragment = 0x7f090466;
  }

  public static final class layout {
    private layout() {}

    public static final int other_services_item = 0x7f0c00d8;

    public static final int other_services_layout = 0x7f0c00d9;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 0x7f13005a;
  }

  public static final class style {
    private style() {}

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
  }
}
