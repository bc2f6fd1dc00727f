/*
 * Holds typed references to the views of the private activity layout and builds them from a view
 * tree. inflate inflates the layout, attaches it when asked, and then hands the root to bind. bind
 * looks up each required view by id in a fixed order and throws as soon as one is missing, naming
 * the first absent view. The fields are final and set once by the private constructor, so a
 * binding does not change after bind returns.
 */
package com.melvonor.melvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.melvonor.melvonor.R;

/**
 * Binds activity_private: the app bar with its toolbar, then the navigation host above the bottom
 * navigation.
 */
public final class ActivityPrivateBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot as the CoordinatorLayout that bind casts it to.
   */
  private final CoordinatorLayout rootView;

  public final AppBarLayout activityPrivateAppBar;

  public final LinearLayout activityPrivateContent;

  public final BottomNavigationView activityPrivateNavView;

  public final MaterialToolbar activityPrivateToolbar;

  public final FragmentContainerView navHostFragment;

  private ActivityPrivateBinding(CoordinatorLayout rootView, AppBarLayout activityPrivateAppBar,
      LinearLayout activityPrivateContent, BottomNavigationView activityPrivateNavView,
      MaterialToolbar activityPrivateToolbar, FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.activityPrivateAppBar = activityPrivateAppBar;
    this.activityPrivateContent = activityPrivateContent;
    this.activityPrivateNavView = activityPrivateNavView;
    this.activityPrivateToolbar = activityPrivateToolbar;
    this.navHostFragment = navHostFragment;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityPrivateBinding inflate(LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  public static ActivityPrivateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false still uses parent to build the root's layout params, and
    // attaching is done separately below. When attachToParent is true, parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_private, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPrivateBinding bind(View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each view that is found stays local to this block. A null result breaks out with id still
    // holding the missing view's id, which skips the constructor call.
    missingId: {
      id = R.id.activity_private_app_bar;
      AppBarLayout activityPrivateAppBar = ViewBindings.findChildViewById(rootView, id);
      if (activityPrivateAppBar == null) {
        break missingId;
      }

      id = R.id.activity_private_content;
      LinearLayout activityPrivateContent = ViewBindings.findChildViewById(rootView, id);
      if (activityPrivateContent == null) {
        break missingId;
      }

      id = R.id.activity_private_nav_view;
      BottomNavigationView activityPrivateNavView = ViewBindings.findChildViewById(rootView, id);
      if (activityPrivateNavView == null) {
        break missingId;
      }

      id = R.id.activity_private_toolbar;
      MaterialToolbar activityPrivateToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityPrivateToolbar == null) {
        break missingId;
      }

      // This id comes from the core module's resources rather than this app's.
      id = com.melvonor.core.R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the root
      // is not a CoordinatorLayout.
      return new ActivityPrivateBinding((CoordinatorLayout) rootView, activityPrivateAppBar,
          activityPrivateContent, activityPrivateNavView, activityPrivateToolbar, navHostFragment);
    }
    // getResourceName turns the integer id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
