/*
 * Gives typed access to the views of the public activity layout. Both inflate overloads inflate
 * activity_public and pass the root to bind. bind checks the app bar, content, navigation view,
 * toolbar and navigation host in that order. It throws naming the first one that is absent;
 * otherwise it builds the binding through the private constructor.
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
 * Binds activity_public: the app bar with its toolbar, then the navigation host above the bottom
 * navigation.
 */
public final class ActivityPublicBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout activityPublicAppBar;

  public final LinearLayout activityPublicContent;

  public final BottomNavigationView activityPublicNavView;

  public final MaterialToolbar activityPublicToolbar;

  /**
   * The navigation host container, found through the core module's id.
   */
  public final FragmentContainerView navHostFragment;

  private ActivityPublicBinding(CoordinatorLayout rootView, AppBarLayout activityPublicAppBar,
      LinearLayout activityPublicContent, BottomNavigationView activityPublicNavView,
      MaterialToolbar activityPublicToolbar, FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.activityPublicAppBar = activityPublicAppBar;
    this.activityPublicContent = activityPublicContent;
    this.activityPublicNavView = activityPublicNavView;
    this.activityPublicToolbar = activityPublicToolbar;
    this.navHostFragment = navHostFragment;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityPublicBinding inflate(LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  public static ActivityPublicBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is used here only for layout params. The root is added to it afterwards when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_public, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPublicBinding bind(View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in order inside this labeled block. The first null jumps past the return and
    // leaves id set to the view that was not found.
    missingId: {
      id = R.id.activity_public_app_bar;
      AppBarLayout activityPublicAppBar = ViewBindings.findChildViewById(rootView, id);
      if (activityPublicAppBar == null) {
        break missingId;
      }

      id = R.id.activity_public_content;
      LinearLayout activityPublicContent = ViewBindings.findChildViewById(rootView, id);
      if (activityPublicContent == null) {
        break missingId;
      }

      id = R.id.activity_public_nav_view;
      BottomNavigationView activityPublicNavView = ViewBindings.findChildViewById(rootView, id);
      if (activityPublicNavView == null) {
        break missingId;
      }

      id = R.id.activity_public_toolbar;
      MaterialToolbar activityPublicToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityPublicToolbar == null) {
        break missingId;
      }

      id = com.melvonor.core.R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root must be a CoordinatorLayout, or
      // the cast throws.
      return new ActivityPublicBinding((CoordinatorLayout) rootView, activityPublicAppBar,
          activityPublicContent, activityPublicNavView, activityPublicToolbar, navHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error names the missing view by its full resource name rather than its numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
