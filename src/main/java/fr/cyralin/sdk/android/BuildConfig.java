package fr.cyralin.sdk.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "fr.cyralin.sdk.android";
  public static final String BUILD_TYPE = "alpha";
}
