/*
 * Gives typed access to the views in the quick_access_directory_layout resource, so callers reach
 * the guideline, tab strip, its card and the pager without their own lookups. Each inflate
 * overload builds the view tree and passes its root to bind. bind looks up each required child by
 * ID and returns a binding only when all four exist.
 */
package com.melvonor.quickaccessdirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melvonor.quickaccessdirectory.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public final class QuickAccessDirectoryLayoutBinding implements ViewBinding {

  public final View guideline;

  public final TabLayout tabLayout;

  public final MaterialCardView tabLayoutCardView;

  public final ViewPager2 viewPager;

  private final ConstraintLayout rootView;

  private QuickAccessDirectoryLayoutBinding(
      final ConstraintLayout rootView,
      final View guideline,
      final TabLayout tabLayout,
      final MaterialCardView tabLayoutCardView,
      final ViewPager2 viewPager) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.tabLayout = tabLayout;
    this.tabLayoutCardView = tabLayoutCardView;
    this.viewPager = viewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static QuickAccessDirectoryLayoutBinding inflate(final LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  public static QuickAccessDirectoryLayoutBinding inflate(
      final LayoutInflater layoutInflater,
      final ViewGroup parent,
      final boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so bind always receives the
    // layout's own root. If parent is null while attachToParent is true, addView cannot be called.
    final View root =
        layoutInflater.inflate(R.layout.quick_access_directory_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QuickAccessDirectoryLayoutBinding bind(final View rootView) {
    // Holds the ID of the most recent lookup, so the failure message names the first view that was
    // not found.
    int id;
    {
      id = R.id.guideline;
      final View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline != null) {
        id = R.id.tab_layout;
        final TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout != null) {
          id = R.id.tab_layout_card_view;
          final MaterialCardView tabLayoutCardView =
              ViewBindings.findChildViewById(rootView, id);
          if (tabLayoutCardView != null) {
            id = R.id.view_pager;
            final ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager != null) {
              // The root must be a ConstraintLayout, or this cast throws ClassCastException.
              return new QuickAccessDirectoryLayoutBinding(
                  (ConstraintLayout) rootView,
                  guideline,
                  tabLayout,
                  tabLayoutCardView,
                  viewPager);
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
