package com.melvonor.jobteaser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melvonor.jobteaser.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public final class JobteaserLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so no guideline-specific methods are reachable through this field.
   */
  @NonNull
  public final View guideline;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialCardView tabLayoutCardView;

  @NonNull
  public final ViewPager2 viewPager;

  private JobteaserLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View guideline,
      @NonNull TabLayout tabLayout, @NonNull MaterialCardView tabLayoutCardView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.tabLayout = tabLayout;
    this.tabLayoutCardView = tabLayoutCardView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobteaserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobteaserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned view is the ConstraintLayout itself, which
    // bind casts; attaching happens separately below.
    View root = inflater.inflate(R.layout.jobteaser_layout, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobteaserLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id still set.
    int id;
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

      id = R.id.tab_layout_card_view;
      MaterialCardView tabLayoutCardView = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutCardView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new JobteaserLayoutBinding((ConstraintLayout) rootView, guideline, tabLayout,
          tabLayoutCardView, viewPager);
    }
    // Example: with the first three found and view_pager absent, id holds R.id.view_pager and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
