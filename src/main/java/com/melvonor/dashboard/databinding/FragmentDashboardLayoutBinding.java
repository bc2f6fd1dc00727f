/*
 * Holds typed references to the views of the fragment_dashboard_layout layout so callers skip
 * repeated ID lookups. Callers either use inflate, which inflates the layout and hands its root to
 * bind, or call bind directly on a root that is already inflated. bind searches that root for each
 * required child by ID and calls the private constructor only after all of them are found. The
 * result is a fixed set of those view objects, tied to the root it was built from.
 */
package com.melvonor.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melvonor.dashboard.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentDashboardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatarImageView;

  @NonNull
  public final MaterialTextView fullName;

  @NonNull
  public final Barrier guideline;

  @NonNull
  public final MaterialTextView program;

  @NonNull
  public final MaterialTextView promotion;

  @NonNull
  public final ShapeableImageView schoolIconImageView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialCardView tabLayoutContainer;

  @NonNull
  public final MaterialCardView userContainer;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so every instance comes from bind, which passes a view only after finding it; this
   * keeps each public field non-null as annotated.
   */
  private FragmentDashboardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatarImageView, @NonNull MaterialTextView fullName,
      @NonNull Barrier guideline, @NonNull MaterialTextView program,
      @NonNull MaterialTextView promotion, @NonNull ShapeableImageView schoolIconImageView,
      @NonNull TabLayout tabLayout, @NonNull MaterialCardView tabLayoutContainer,
      @NonNull MaterialCardView userContainer, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.fullName = fullName;
    this.guideline = guideline;
    this.program = program;
    this.promotion = promotion;
    this.schoolIconImageView = schoolIconImageView;
    this.tabLayout = tabLayout;
    this.tabLayoutContainer = tabLayoutContainer;
    this.userContainer = userContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached to a container nor given layout parameters
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself rather than the parent,
    // and bind needs that root. The parent is still passed so the root gets layout parameters
    // suited to it. When attachToParent is true, parent is dereferenced here and must not be null.
    View root = inflater.inflate(R.layout.fragment_dashboard_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the first view
    // that is missing. For example, if full_name is absent, the avatar is found, id becomes
    // R.id.full_name, and the block exits with that ID. Views after it are never searched.
    missingId: {
      id = R.id.avatar_image_view;
      ShapeableImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.full_name;
      MaterialTextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.guideline;
      Barrier guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.program;
      MaterialTextView program = ViewBindings.findChildViewById(rootView, id);
      if (program == null) {
        break missingId;
      }

      id = R.id.promotion;
      MaterialTextView promotion = ViewBindings.findChildViewById(rootView, id);
      if (promotion == null) {
        break missingId;
      }

      id = R.id.school_icon_image_view;
      ShapeableImageView schoolIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (schoolIconImageView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_container;
      MaterialCardView tabLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutContainer == null) {
        break missingId;
      }

      id = R.id.user_container;
      MaterialCardView userContainer = ViewBindings.findChildViewById(rootView, id);
      if (userContainer == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new FragmentDashboardLayoutBinding((ConstraintLayout) rootView, avatarImageView,
          fullName, guideline, program, promotion, schoolIconImageView, tabLayout,
          tabLayoutContainer, userContainer, viewPager);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so the message names the absent view, and the failure surfaces as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
