package com.melvonor.webview;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int card_view = 2131296445;

    public static final int description = 2131296543;

    public static final int empty_text = 2131296596;

    public static final int image_view = 2131296719;

    public static final int image_view_icon = 2131296721;

    public static final int recycler_view = 2131297024;

    public static final int title = 2131297201;

    private id() {
    }
  }

  public static final class layout {
    public static final int web_view_item = 2131493177;

    public static final int web_view_layout = 2131493178;

    private layout() {
    }
  }

  public static final class string {
    public static final int webviews_no_data = 2131952158;

    private string() {
    }
  }
}
