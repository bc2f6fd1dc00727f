package com.melvonor.quickaccess;

/**
 * Class used to access application resources.
 */
public final class R {

  private R() {
    // no op
  }

  /**
   * Class used to access style-based constants resources.
   */
  public static final class attr {

    public static final int colorBackground = 2130968845;

    private attr() {
      // no op
    }
  }

  /**
   * Class used to access unique identifiers resources.
   */
  public static final class id {

    public static final int action_custom_0 = 2131296319;

    public static final int action_quickAccessContactFragment_to_quickAccessContactListFragment = 2131296355;

    public static final int app_bar_layout = 2131296392;

    public static final int card_view = 2131296445;

    public static final int contact_container = 2131296485;

    public static final int contact_group = 2131296486;

    public static final int contact_icon = 2131296487;

    public static final int contact_icon_redirect = 2131296488;

    public static final int contact_image_item = 2131296489;

    public static final int contact_linear = 2131296490;

    public static final int contact_recyclerview = 2131296491;

    public static final int contact_recyclerview_container = 2131296492;

    public static final int contact_see_more_button = 2131296493;

    public static final int contact_subtitle_item = 2131296494;

    public static final int contact_text = 2131296495;

    public static final int contact_title_item = 2131296496;

    public static final int contact_title_section = 2131296497;

    public static final int image_view = 2131296719;

    public static final int image_view_card_view = 2131296720;

    public static final int mapView = 2131296786;

    public static final int map_card_view = 2131296787;

    public static final int quickAccessContactDetailsActivity = 2131296998;

    public static final int quickAccessContactFragment = 2131296999;

    public static final int quickAccessContactListFragment = 2131297000;

    public static final int quickAccessFeature = 2131297004;

    public static final int quickaccess_error_message = 2131297005;

    public static final int quickaccess_group = 2131297006;

    public static final int quickaccess_location_button_item = 2131297007;

    public static final int quickaccess_mail_button_item = 2131297008;

    public static final int quickaccess_phone_button_item = 2131297009;

    public static final int quickaccess_recyclerview = 2131297010;

    public static final int quickaccess_recyclerview_container = 2131297011;

    public static final int quickaccess_see_more_button = 2131297012;

    public static final int quickaccess_title_item = 2131297013;

    public static final int quickaccess_title_section = 2131297014;

    public static final int recycler_view = 2131297024;

    public static final int recycler_view_card_view = 2131297025;

    public static final int title = 2131297201;

    public static final int title_card_view = 2131297204;

    public static final int toolbar = 2131297211;

    public static final int webViewFragment = 2131297382;

    private id() {
      // no op
    }
  }

  /**
   * Class used to access layout resources.
   */
  public static final class layout {

    public static final int activity_detail_contact_row = 2131492892;

    public static final int contact_item = 2131492907;

    public static final int quick_access_contact_details_layout = 2131493113;

    public static final int quick_access_contact_layout = 2131493114;

    public static final int quick_access_contact_list_fragment = 2131493115;

    public static final int quickaccess_item = 2131493117;

    private layout() {
      // no op
    }
  }

  /**
   * Class used to access navigation resources.
   */
  public static final class navigation {

    public static final int nav_graph_quick_access = 2131755014;

    private navigation() {
      // no op
    }
  }

  /**
   * Class used to access string resources.
   */
  public static final class string {

    public static final int app_name = 2131951706;

    public static final int contact_label = 2131951754;

    public static final int directory_contact_header = 2131951791;

    public static final int quickaccess_content_no_data = 2131952070;

    public static final int quickaccess_header = 2131952071;

    public static final int quickaccess_see_more_button = 2131952072;

    private string() {
      // no op
    }
  }

  /**
   * Class used to access style resources.
   */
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
      // no op
    }
  }
}
