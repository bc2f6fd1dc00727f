package com.melvonor.melvonor;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int bottom_sheet_slide_in = 0x7f01000c;

    public static final int bottom_sheet_slide_out = 0x7f01000d;
  }

  public static final class array {
    private array() {}

    public static final int schools = 0x7f030001;

    public static final int schools_id = 0x7f030002;
  }

  public static final class attr {
    private attr() {}

    public static final int alphaEmphasisDisabled = 0x7f040036;

    public static final int alphaEmphasisHigh = 0x7f040037;

    public static final int alphaEmphasisMedium = 0x7f040038;

    public static final int colorBackground = 0x7f04010d;
  }

  public static final class bool {
    private bool() {}

    public static final int leak_canary_watcher_auto_install = 0x7f050006;
  }

  public static final class color {
    private color() {}

    public static final int ic_launcher_background = 0x7f06007c;

    public static final int md_theme_light_background = 0x7f0602b8;

    public static final int md_theme_light_ensae_background = 0x7f0602b9;

    public static final int md_theme_light_ensae_error = 0x7f0602ba;

    public static final int md_theme_light_ensae_errorContainer = 0x7f0602bb;

    public static final int md_theme_light_ensae_inverseOnSurface = 0x7f0602bc;

    public static final int md_theme_light_ensae_inversePrimary = 0x7f0602bd;

    public static final int md_theme_light_ensae_inverseSurface = 0x7f0602be;

    public static final int md_theme_light_ensae_onBackground = 0x7f0602bf;

    public static final int md_theme_light_ensae_onError = 0x7f0602c0;

    public static final int md_theme_light_ensae_onErrorContainer = 0x7f0602c1;

    public static final int md_theme_light_ensae_onPrimary = 0x7f0602c2;

    public static final int md_theme_light_ensae_onPrimaryContainer = 0x7f0602c3;

    public static final int md_theme_light_ensae_onSecondary = 0x7f0602c4;

    public static final int md_theme_light_ensae_onSecondaryContainer = 0x7f0602c5;

    public static final int md_theme_light_ensae_onSurface = 0x7f0602c6;

    public static final int md_theme_light_ensae_onSurfaceVariant = 0x7f0602c7;

    public static final int md_theme_light_ensae_onTertiary = 0x7f0602c8;

    public static final int md_theme_light_ensae_onTertiaryContainer = 0x7f0602c9;

    public static final int md_theme_light_ensae_outline = 0x7f0602ca;

    public static final int md_theme_light_ensae_outlineVariant = 0x7f0602cb;

    public static final int md_theme_light_ensae_primary = 0x7f0602cc;

    public static final int md_theme_light_ensae_primaryContainer = 0x7f0602cd;

    public static final int md_theme_light_ensae_scrim = 0x7f0602ce;

    public static final int md_theme_light_ensae_secondary = 0x7f0602cf;

    public static final int md_theme_light_ensae_secondaryContainer = 0x7f0602d0;

    public static final int md_theme_light_ensae_seed = 0x7f0602d1;

    public static final int md_theme_light_ensae_shadow = 0x7f0602d2;

    public static final int md_theme_light_ensae_surface = 0x7f0602d3;

    public static final int md_theme_light_ensae_surfaceBright = 0x7f0602d4;

    public static final int md_theme_light_ensae_surfaceContainer = 0x7f0602d5;

    public static final int md_theme_light_ensae_surfaceContainerHigh = 0x7f0602d6;

    public static final int md_theme_light_ensae_surfaceContainerHighest = 0x7f0602d7;

    public static final int md_theme_light_ensae_surfaceContainerLow = 0x7f0602d8;

    public static final int md_theme_light_ensae_surfaceContainerLowest = 0x7f0602d9;

    public static final int md_theme_light_ensae_surfaceDim = 0x7f0602da;

    public static final int md_theme_light_ensae_surfaceTint = 0x7f0602db;

    public static final int md_theme_light_ensae_surfaceVariant = 0x7f0602dc;

    public static final int md_theme_light_ensae_tertiary = 0x7f0602dd;

    public static final int md_theme_light_ensae_tertiaryContainer = 0x7f0602de;

    public static final int md_theme_light_ensta_background = 0x7f0602df;

    public static final int md_theme_light_ensta_error = 0x7f0602e0;

    public static final int md_theme_light_ensta_errorContainer = 0x7f0602e1;

    public static final int md_theme_light_ensta_inverseOnSurface = 0x7f0602e2;

    public static final int md_theme_light_ensta_inversePrimary = 0x7f0602e3;

    public static final int md_theme_light_ensta_inverseSurface = 0x7f0602e4;

    public static final int md_theme_light_ensta_onBackground = 0x7f0602e5;

    public static final int md_theme_light_ensta_onError = 0x7f0602e6;

    public static final int md_theme_light_ensta_onErrorContainer = 0x7f0602e7;

    public static final int md_theme_light_ensta_onPrimary = 0x7f0602e8;

    public static final int md_theme_light_ensta_onPrimaryContainer = 0x7f0602e9;

    public static final int md_theme_light_ensta_onSecondary = 0x7f0602ea;

    public static final int md_theme_light_ensta_onSecondaryContainer = 0x7f0602eb;

    public static final int md_theme_light_ensta_onSurface = 0x7f0602ec;

    public static final int md_theme_light_ensta_onSurfaceVariant = 0x7f0602ed;

    public static final int md_theme_light_ensta_onTertiary = 0x7f0602ee;

    public static final int md_theme_light_ensta_onTertiaryContainer = 0x7f0602ef;

    public static final int md_theme_light_ensta_outline = 0x7f0602f0;

    public static final int md_theme_light_ensta_outlineVariant = 0x7f0602f1;

    public static final int md_theme_light_ensta_primary = 0x7f0602f2;

    public static final int md_theme_light_ensta_primaryContainer = 0x7f0602f3;

    public static final int md_theme_light_ensta_scrim = 0x7f0602f4;

    public static final int md_theme_light_ensta_secondary = 0x7f0602f5;

    public static final int md_theme_light_ensta_secondaryContainer = 0x7f0602f6;

    public static final int md_theme_light_ensta_seed = 0x7f0602f7;

    public static final int md_theme_light_ensta_shadow = 0x7f0602f8;

    public static final int md_theme_light_ensta_surface = 0x7f0602f9;

    public static final int md_theme_light_ensta_surfaceBright = 0x7f0602fa;

    public static final int md_theme_light_ensta_surfaceContainer = 0x7f0602fb;

    public static final int md_theme_light_ensta_surfaceContainerHigh = 0x7f0602fc;

    public static final int md_theme_light_ensta_surfaceContainerHighest = 0x7f0602fd;

    public static final int md_theme_light_ensta_surfaceContainerLow = 0x7f0602fe;

    public static final int md_theme_light_ensta_surfaceContainerLowest = 0x7f0602ff;

    public static final int md_theme_light_ensta_surfaceDim = 0x7f060300;

    public static final int md_theme_light_ensta_surfaceTint = 0x7f060301;

    public static final int md_theme_light_ensta_surfaceVariant = 0x7f060302;

    public static final int md_theme_light_ensta_tertiary = 0x7f060303;

    public static final int md_theme_light_ensta_tertiaryContainer = 0x7f060304;

    public static final int md_theme_light_error = 0x7f060305;

    public static final int md_theme_light_errorContainer = 0x7f060306;

    public static final int md_theme_light_inverseOnSurface = 0x7f060307;

    public static final int md_theme_light_inversePrimary = 0x7f060308;

    public static final int md_theme_light_inverseSurface = 0x7f060309;

    public static final int md_theme_light_onBackground = 0x7f06030a;

    public static final int md_theme_light_onError = 0x7f06030b;

    public static final int md_theme_light_onErrorContainer = 0x7f06030c;

    public static final int md_theme_light_onPrimary = 0x7f06030d;

    public static final int md_theme_light_onPrimaryContainer = 0x7f06030e;

    public static final int md_theme_light_onSecondary = 0x7f06030f;

    public static final int md_theme_light_onSecondaryContainer = 0x7f060310;

    public static final int md_theme_light_onSurface = 0x7f060311;

    public static final int md_theme_light_onSurfaceVariant = 0x7f060312;

    public static final int md_theme_light_onTertiary = 0x7f060313;

    public static final int md_theme_light_onTertiaryContainer = 0x7f060314;

    public static final int md_theme_light_outline = 0x7f060315;

    public static final int md_theme_light_outlineVariant = 0x7f060316;

    public static final int md_theme_light_primary = 0x7f060317;

    public static final int md_theme_light_primaryContainer = 0x7f060318;

    public static final int md_theme_light_scrim = 0x7f060319;

    public static final int md_theme_light_secondary = 0x7f06031a;

    public static final int md_theme_light_secondaryContainer = 0x7f06031b;

    public static final int md_theme_light_seed = 0x7f06031c;

    public static final int md_theme_light_shadow = 0x7f06031d;

    public static final int md_theme_light_surface = 0x7f06031e;

    public static final int md_theme_light_surfaceBright = 0x7f06031f;

    public static final int md_theme_light_surfaceContainer = 0x7f060320;

    public static final int md_theme_light_surfaceContainerHigh = 0x7f060321;

    public static final int md_theme_light_surfaceContainerHighest = 0x7f060322;

    public static final int md_theme_light_surfaceContainerLow = 0x7f060323;

    public static final int md_theme_light_surfaceContainerLowest = 0x7f060324;

    public static final int md_theme_light_surfaceDim = 0x7f060325;

    public static final int md_theme_light_surfaceTint = 0x7f060326;

    public static final int md_theme_light_surfaceVariant = 0x7f060327;

    public static final int md_theme_light_telecomp_background = 0x7f060328;

    public static final int md_theme_light_telecomp_error = 0x7f060329;

    public static final int md_theme_light_telecomp_errorContainer = 0x7f06032a;

    public static final int md_theme_light_telecomp_inverseOnSurface = 0x7f06032b;

    public static final int md_theme_light_telecomp_inversePrimary = 0x7f06032c;

    public static final int md_theme_light_telecomp_inverseSurface = 0x7f06032d;

    public static final int md_theme_light_telecomp_onBackground = 0x7f06032e;

    public static final int md_theme_light_telecomp_onError = 0x7f06032f;

    public static final int md_theme_light_telecomp_onErrorContainer = 0x7f060330;

    public static final int md_theme_light_telecomp_onPrimary = 0x7f060331;

    public static final int md_theme_light_telecomp_onPrimaryContainer = 0x7f060332;

    public static final int md_theme_light_telecomp_onSecondary = 0x7f060333;

    public static final int md_theme_light_telecomp_onSecondaryContainer = 0x7f060334;

    public static final int md_theme_light_telecomp_onSurface = 0x7f060335;

    public static final int md_theme_light_telecomp_onSurfaceVariant = 0x7f060336;

    public static final int md_theme_light_telecomp_onTertiary = 0x7f060337;

    public static final int md_theme_light_telecomp_onTertiaryContainer = 0x7f060338;

    public static final int md_theme_light_telecomp_outline = 0x7f060339;

    public static final int md_theme_light_telecomp_outlineVariant = 0x7f06033a;

    public static final int md_theme_light_telecomp_primary = 0x7f06033b;

    public static final int md_theme_light_telecomp_primaryContainer = 0x7f06033c;

    public static final int md_theme_light_telecomp_scrim = 0x7f06033d;

    public static final int md_theme_light_telecomp_secondary = 0x7f06033e;

    public static final int md_theme_light_telecomp_secondaryContainer = 0x7f06033f;

    public static final int md_theme_light_telecomp_seed = 0x7f060340;

    public static final int md_theme_light_telecomp_shadow = 0x7f060341;

    public static final int md_theme_light_telecomp_surface = 0x7f060342;

    public static final int md_theme_light_telecomp_surfaceBright = 0x7f060343;

    public static final int md_theme_light_telecomp_surfaceContainer = 0x7f060344;

    public static final int md_theme_light_telecomp_surfaceContainerHigh = 0x7f060345;

    public static final int md_theme_light_telecomp_surfaceContainerHighest = 0x7f060346;

    public static final int md_theme_light_telecomp_surfaceContainerLow = 0x7f060347;

    public static final int md_theme_light_telecomp_surfaceContainerLowest = 0x7f060348;

    public static final int md_theme_light_telecomp_surfaceDim = 0x7f060349;

    public static final int md_theme_light_telecomp_surfaceTint = 0x7f06034a;

    public static final int md_theme_light_telecomp_surfaceVariant = 0x7f06034b;

    public static final int md_theme_light_telecomp_tertiary = 0x7f06034c;

    public static final int md_theme_light_telecomp_tertiaryContainer = 0x7f06034d;

    public static final int md_theme_light_tertiary = 0x7f06034e;

    public static final int md_theme_light_tertiaryContainer = 0x7f06034f;

    public static final int md_theme_light_tsp_background = 0x7f060350;

    public static final int md_theme_light_tsp_error = 0x7f060351;

    public static final int md_theme_light_tsp_errorContainer = 0x7f060352;

    public static final int md_theme_light_tsp_inverseOnSurface = 0x7f060353;

    public static final int md_theme_light_tsp_inversePrimary = 0x7f060354;

    public static final int md_theme_light_tsp_inverseSurface = 0x7f060355;

    public static final int md_theme_light_tsp_onBackground = 0x7f060356;

    public static final int md_theme_light_tsp_onError = 0x7f060357;

    public static final int md_theme_light_tsp_onErrorContainer = 0x7f060358;

    public static final int md_theme_light_tsp_onPrimary = 0x7f060359;

    public static final int md_theme_light_tsp_onPrimaryContainer = 0x7f06035a;

    public static final int md_theme_light_tsp_onSecondary = 0x7f06035b;

    public static final int md_theme_light_tsp_onSecondaryContainer = 0x7f06035c;

    public static final int md_theme_light_tsp_onSurface = 0x7f06035d;

    public static final int md_theme_light_tsp_onSurfaceVariant = 0x7f06035e;

    public static final int md_theme_light_tsp_onTertiary = 0x7f06035f;

    public static final int md_theme_light_tsp_onTertiaryContainer = 0x7f060360;

    public static final int md_theme_light_tsp_outline = 0x7f060361;

    public static final int md_theme_light_tsp_outlineVariant = 0x7f060362;

    public static final int md_theme_light_tsp_primary = 0x7f060363;

    public static final int md_theme_light_tsp_primaryContainer = 0x7f060364;

    public static final int md_theme_light_tsp_scrim = 0x7f060365;

    public static final int md_theme_light_tsp_secondary = 0x7f060366;

    public static final int md_theme_light_tsp_secondaryContainer = 0x7f060367;

    public static final int md_theme_light_tsp_seed = 0x7f060368;

    public static final int md_theme_light_tsp_shadow = 0x7f060369;

    public static final int md_theme_light_tsp_surface = 0x7f06036a;

    public static final int md_theme_light_tsp_surfaceBright = 0x7f06036b;

    public static final int md_theme_light_tsp_surfaceContainer = 0x7f06036c;

    public static final int md_theme_light_tsp_surfaceContainerHigh = 0x7f06036d;

    public static final int md_theme_light_tsp_surfaceContainerHighest = 0x7f06036e;

    public static final int md_theme_light_tsp_surfaceContainerLow = 0x7f06036f;

    public static final int md_theme_light_tsp_surfaceContainerLowest = 0x7f060370;

    public static final int md_theme_light_tsp_surfaceDim = 0x7f060371;

    public static final int md_theme_light_tsp_surfaceTint = 0x7f060372;

    public static final int md_theme_light_tsp_surfaceVariant = 0x7f060373;

    public static final int md_theme_light_tsp_tertiary = 0x7f060374;

    public static final int md_theme_light_tsp_tertiaryContainer = 0x7f060375;

    public static final int md_theme_light_x_background = 0x7f060376;

    public static final int md_theme_light_x_error = 0x7f060377;

    public static final int md_theme_light_x_errorContainer = 0x7f060378;

    public static final int md_theme_light_x_inverseOnSurface = 0x7f060379;

    public static final int md_theme_light_x_inversePrimary = 0x7f06037a;

    public static final int md_theme_light_x_inverseSurface = 0x7f06037b;

    public static final int md_theme_light_x_onBackground = 0x7f06037c;

    public static final int md_theme_light_x_onError = 0x7f06037d;

    public static final int md_theme_light_x_onErrorContainer = 0x7f06037e;

    public static final int md_theme_light_x_onPrimary = 0x7f06037f;

    public static final int md_theme_light_x_onPrimaryContainer = 0x7f060380;

    public static final int md_theme_light_x_onSecondary = 0x7f060381;

    public static final int md_theme_light_x_onSecondaryContainer = 0x7f060382;

    public static final int md_theme_light_x_onSurface = 0x7f060383;

    public static final int md_theme_light_x_onSurfaceVariant = 0x7f060384;

    public static final int md_theme_light_x_onTertiary = 0x7f060385;

    public static final int md_theme_light_x_onTertiaryContainer = 0x7f060386;

    public static final int md_theme_light_x_outline = 0x7f060387;

    public static final int md_theme_light_x_outlineVariant = 0x7f060388;

    public static final int md_theme_light_x_primary = 0x7f060389;

    public static final int md_theme_light_x_primaryContainer = 0x7f06038a;

    public static final int md_theme_light_x_scrim = 0x7f06038b;

    public static final int md_theme_light_x_secondary = 0x7f06038c;

    public static final int md_theme_light_x_secondaryContainer = 0x7f06038d;

    public static final int md_theme_light_x_seed = 0x7f06038e;

    public static final int md_theme_light_x_shadow = 0x7f06038f;

    public static final int md_theme_light_x_surface = 0x7f060390;

    public static final int md_theme_light_x_surfaceBright = 0x7f060391;

    public static final int md_theme_light_x_surfaceContainer = 0x7f060392;

    public static final int md_theme_light_x_surfaceContainerHigh = 0x7f060393;

    public static final int md_theme_light_x_surfaceContainerHighest = 0x7f060394;

    public static final int md_theme_light_x_surfaceContainerLow = 0x7f060395;

    public static final int md_theme_light_x_surfaceContainerLowest = 0x7f060396;

    public static final int md_theme_light_x_surfaceDim = 0x7f060397;

    public static final int md_theme_light_x_surfaceTint = 0x7f060398;

    public static final int md_theme_light_x_surfaceVariant = 0x7f060399;

    public static final int md_theme_light_x_tertiary = 0x7f06039a;

    public static final int md_theme_light_x_tertiaryContainer = 0x7f06039b;
  }

  public static final class dimen {
    private dimen() {}

    public static final int alpha_emphasis_disabled = 0x7f070053;

    public static final int alpha_emphasis_high = 0x7f070054;

    public static final int alpha_emphasis_medium = 0x7f070055;
  }

  public static final class drawable {
    private drawable() {}

    public static final int campus_default = 0x7f080083;

    public static final int campus_ensae = 0x7f080084;

    public static final int campus_ensta = 0x7f080085;

    public static final int campus_telecomp = 0x7f080086;

    public static final int campus_tsp = 0x7f080087;

    public static final int campus_x = 0x7f080088;

    public static final int ic_launcher_foreground = 0x7f0800f3;

    public static final int logo = 0x7f080140;

    public static final int logo_ensae = 0x7f080141;

    public static final int logo_ensta = 0x7f080142;

    public static final int logo_telecomp = 0x7f080143;

    public static final int logo_tsp = 0x7f080144;

    public static final int logo_x = 0x7f080145;

    public static final int splash_screen = 0x7f080194;
  }

  public static final class id {
    private id() {}

    public static final int action_cguFragment_to_loginFragment = 0x7f09003b;

    public static final int action_custom_0 = 0x7f09003f;

    public static final int action_dashboardFragment_to_moodleDetailsFragment = 0x7f090040;

    public static final int action_dashboardFragment_to_planningDetailFragment = 0x7f090041;

    public static final int action_global_to_notificationCenterFragment = 0x7f090043;

    public static final int action_jobteaserFragment_to_webViewFragment = 0x7f090045;

    public static final int action_myServicesFragment_to_VisioglobeFragment = 0x7f090050;

    public static final int action_myServicesFragment_to_documentFragment = 0x7f090051;

    public static final int action_myServicesFragment_to_gradesFragment = 0x7f090052;

    public static final int action_myServicesFragment_to_jobteaserFragment = 0x7f090053;

    public static final int action_myServicesFragment_to_logoutAction = 0x7f090054;

    public static final int action_myServicesFragment_to_messagingFragment = 0x7f090055;

    public static final int action_myServicesFragment_to_problemReportFragment = 0x7f090056;

    public static final int action_myServicesFragment_to_quickAccessDirectoryFragment = 0x7f090057;

    public static final int action_myServicesFragment_to_settingsFragment = 0x7f090058;

    public static final int action_myServicesFragment_to_socialFragment = 0x7f090059;

    public static final int action_myServicesFragment_to_transportFragment = 0x7f09005a;

    public static final int action_navigate_to_visioglobe = 0x7f09005b;

    public static final int action_notificationCenterFragment_to_gradesNotificationFragment = 0x7f09005c;

    public static final int action_notificationCenterFragment_to_moodleNotificationActivity = 0x7f09005d;

    public static final int action_notificationCenterFragment_to_planningNotificationFragment = 0x7f09005e;

    public static final int action_to_loginFragment = 0x7f090068;

    public static final int action_webViewFragment_to_webViewContentFragment = 0x7f090069;

    public static final int activity_private_app_bar = 0x7f09006c;

    public static final int activity_private_content = 0x7f09006d;

    public static final int activity_private_layout = 0x7f09006e;

    public static final int activity_private_nav_view = 0x7f09006f;

    public static final int activity_private_scroll_view = 0x7f090070;

    public static final int activity_private_toolbar = 0x7f090071;

    public static final int activity_public_app_bar = 0x7f090072;

    public static final int activity_public_content = 0x7f090073;

    public static final int activity_public_layout = 0x7f090074;

    public static final int activity_public_nav_view = 0x7f090075;

    public static final int activity_public_scroll_view = 0x7f090076;

    public static final int activity_public_toolbar = 0x7f090077;

    public static final int cguFragment = 0x7f0900c7;

    public static final int crousFragment = 0x7f0900ff;

    public static final int dashboardFragment = 0x7f090108;

    public static final int documentFragment = 0x7f09013d;

    public static final int gradesFragment = 0x7f0901b2;

    public static final int gradesNotificationFragment = 0x7f0901b3;

    public static final int isicFragment = 0x7f0901e3;

    public static final int jobteaserFragment = 0x7f0901ea;

    public static final int knowledgebaseFeature = 0x7f0901ee;

    public static final int loginFragment = 0x7f090208;

    public static final int login_to_cgu = 0x7f090209;

    public static final int logoutAction = 0x7f09020c;

    public static final int messagingFragment = 0x7f090234;

    public static final int moodleNotificationActivity = 0x7f090240;

    public static final int moodleTimelineDetailsFragment = 0x7f090241;

    public static final int myServicesFragment = 0x7f090275;

    public static final int nav_graph_dashboard = 0x7f090279;

    public static final int nav_graph_private = 0x7f09027a;

    public static final int nav_graph_public = 0x7f09027b;

    public static final int notificationCenterFragment = 0x7f090293;

    public static final int planningDetailFragment = 0x7f0902ca;

    public static final int planningFeature = 0x7f0902cb;

    public static final int planningNotificationFragment = 0x7f0902cd;

    public static final int problemReportFragment = 0x7f0902e0;

    public static final int settingsFragment = 0x7f090345;

    public static final int socialFragment = 0x7f09035c;

    public static final int transportFragment = 0x7f0903c6;

    public static final int visioglobeFragment = 0x7f0903fe;

    public static final int webViewFragment = 0x7f090466;

    public static final int webViewsFragment = 0x7f090467;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_private = 0x7f0c001e;

    public static final int activity_public = 0x7f0c001f;
  }

  public static final class menu {
    private menu() {}

    public static final int bottom_navigation_private = 0x7f0e0000;

    public static final int bottom_navigation_public = 0x7f0e0001;

    public static final int menu_private = 0x7f0e0003;

    public static final int menu_public = 0x7f0e0004;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f0f0000;

    public static final int ic_launcher_round = 0x7f0f0001;
  }

  public static final class navigation {
    private navigation() {}

    public static final int nav_graph_dashboard = 0x7f100000;

    public static final int nav_graph_private = 0x7f100004;

    public static final int nav_graph_public = 0x7f100005;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 0x7f13005a;

    public static final int cgu = 0x7f130066;

    public static final int cgu_ensae = 0x7f130067;

    public static final int cgu_ensta = 0x7f130068;

    public static final int cgu_telecomp = 0x7f13006a;

    public static final int cgu_tsp = 0x7f13006b;

    public static final int cgu_version = 0x7f13006c;

    public static final int cgu_version_ensae = 0x7f13006d;

    public static final int cgu_version_ensta = 0x7f13006e;

    public static final int cgu_version_telecomp = 0x7f13006f;

    public static final int cgu_version_tsp = 0x7f130070;

    public static final int cgu_version_x = 0x7f130071;

    public static final int cgu_x = 0x7f130072;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f130077;

    public static final int crous_label = 0x7f130091;

    public static final int crous_select_button = 0x7f1300a5;

    public static final int custom_1 = 0x7f1300a6;

    public static final int custom_2 = 0x7f1300a7;

    public static final int default_web_client_id = 0x7f1300ac;

    public static final int firebase_database_url = 0x7f1300cf;

    public static final int gcm_defaultSenderId = 0x7f1300d0;

    public static final int google_api_key = 0x7f1300dc;

    public static final int google_app_id = 0x7f1300dd;

    public static final int google_crash_reporting_api_key = 0x7f1300de;

    public static final int google_storage_bucket = 0x7f1300df;

    public static final int project_id = 0x7f1301c5;

    public static final int school_ensae = 0x7f1301ea;

    public static final int school_ensta = 0x7f1301eb;

    public static final int school_id_ensae = 0x7f1301ec;

    public static final int school_id_ensta = 0x7f1301ed;

    public static final int school_id_telecomp = 0x7f1301ee;

    public static final int school_id_tsp = 0x7f1301ef;

    public static final int school_id_x = 0x7f1301f0;

    public static final int school_telecomp = 0x7f1301f1;

    public static final int school_tsp = 0x7f1301f2;

    public static final int school_x = 0x7f1301f3;
  }

  public static final class style {
    private style() {}

    public static final int Animation_ProjectTheme_BottomSheet_Modal = 0x7f140009;

    public static final int AppTheme = 0x7f14000a;

    public static final int AppThemeEnsae = 0x7f140010;

    public static final int AppThemeEnsae_Preferences = 0x7f140011;

    public static final int AppThemeEnsta = 0x7f140012;

    public static final int AppThemeEnsta_Preferences = 0x7f140013;

    public static final int AppThemeTelecomp = 0x7f140014;

    public static final int AppThemeTelecomp_Preferences = 0x7f140015;

    public static final int AppThemeTsp = 0x7f140016;

    public static final int AppThemeTsp_Preferences = 0x7f140017;

    public static final int AppThemeX = 0x7f140018;

    public static final int AppThemeX_Preferences = 0x7f140019;

    public static final int AppTheme_Preferences = 0x7f14000c;

    public static final int AppTheme_SplashScreen = 0x7f14000f;

    public static final int Base_ProjectTheme = 0x7f140025;

    public static final int ProjectTheme = 0x7f140177;

    public static final int ShapeAppearance_ProjectTheme_Corner_ExtraLarge = 0x7f1401b5;

    public static final int ShapeAppearance_ProjectTheme_Corner_ExtraSmall = 0x7f1401b6;

    public static final int ShapeAppearance_ProjectTheme_Corner_Full = 0x7f1401b7;

    public static final int ShapeAppearance_ProjectTheme_Corner_Large = 0x7f1401b8;

    public static final int ShapeAppearance_ProjectTheme_Corner_Medium = 0x7f1401b9;

    public static final int ShapeAppearance_ProjectTheme_Corner_None = 0x7f1401ba;

    public static final int ShapeAppearance_ProjectTheme_Corner_Small = 0x7f1401bb;

    public static final int ShapeAppearance_ProjectTheme_FloatingActionButton = 0x7f1401bc;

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

    public static final int ThemeOverlay_ProjectTheme_AutoCompleteTextView_OutlinedBox = 0x7f140349;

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

    public static final int Widget_ProjectTheme_AutoCompleteTextView_OutlinedBox = 0x7f1404d1;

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

  public static final class xml {
    private xml() {}

    public static final int data_extraction_rules = 0x7f160003;

    public static final int locales_config = 0x7f160006;
  }
}
