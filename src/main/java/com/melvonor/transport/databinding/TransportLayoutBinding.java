/*
 * Binds transport_layout, a ConstraintLayout root holding a guideline, a TabLayout, a
 * MaterialCardView, a MaterialButton and a ViewPager2. The inflate overloads route through bind,
 * which checks all five views in a fixed order. It either returns a fully populated binding or
 * throws naming the first view missing. Linking the tabs with the pager is left to callers; this
 * class only holds the references.
 */
package com.melvonor.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melvonor.transport.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

/**
 * A view binding holding the views in {@link R.layout#transport_layout}
 * layout.
 */
public final class TransportLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers needing methods of a more specific class must cast it.
   */
  @NonNull
  public final View guideline;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Found by its own id, separately from tabLayout; both ids must be present.
   */
  @NonNull
  public final MaterialCardView tabLayoutContainer;

  @NonNull
  public final MaterialButton transportV2CampusDialogSelectorDialog;

  @NonNull
  public final ViewPager2 viewPager;

  private TransportLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View guideline,
      @NonNull TabLayout tabLayout, @NonNull MaterialCardView tabLayoutContainer,
      @NonNull MaterialButton transportV2CampusDialogSelectorDialog,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.tabLayout = tabLayout;
    this.tabLayoutContainer = tabLayoutContainer;
    this.transportV2CampusDialogSelectorDialog = transportV2CampusDialogSelectorDialog;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params are built for the root until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the ConstraintLayout root. A true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.transport_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransportLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Ids are checked in field order. If both tab_layout and view_pager are absent, the message
    // names tab_layout, because its check runs first and breaks out.
    missingId: {
      id = R.id.guideline;
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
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

      id = R.id.transport_v2_campus_dialog_selector_dialog;
      MaterialButton transportV2CampusDialogSelectorDialog = ViewBindings.findChildViewById(rootView, id);
      if (transportV2CampusDialogSelectorDialog == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. All five references are non-null at this point.
      return new TransportLayoutBinding((ConstraintLayout) rootView, guideline, tabLayout,
          tabLayoutContainer, transportV2CampusDialogSelectorDialog, viewPager);
    }
    // The resource name has the form package:id/entry, for example ending in id/view_pager when
    // the pager is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
