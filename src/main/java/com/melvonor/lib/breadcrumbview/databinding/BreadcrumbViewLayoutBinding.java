/*
 * Wraps breadcrumb_view_layout and exposes its chip group, scroll view and title chip. inflate
 * builds the view and passes it to bind, which looks up the chip group and title chip by id and
 * throws naming the first one missing. The scroll view is the root itself.
 */
package com.melvonor.lib.breadcrumbview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.melvonor.lib.breadcrumbview.R;

/**
 * Binds breadcrumb_view_layout: a HorizontalScrollView around the ChipGroup that holds the title chip.
 */
public final class BreadcrumbViewLayoutBinding implements ViewBinding {
  /**
   * These fields carry no nullability annotations, though bind only stores views it has found or
   * the root itself.
   */
  private final HorizontalScrollView rootView;

  public final ChipGroup chipGroup;

  public final HorizontalScrollView scrollView;

  public final Chip titleChip;

  private BreadcrumbViewLayoutBinding(HorizontalScrollView rootView, ChipGroup chipGroup,
      HorizontalScrollView scrollView, Chip titleChip) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.scrollView = scrollView;
    this.titleChip = titleChip;
  }

  @Override
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  public static BreadcrumbViewLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BreadcrumbViewLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.breadcrumb_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BreadcrumbViewLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      // No lookup here: the root is cast, so scrollView and rootView are the same object and this
      // step cannot break out of the block.
      HorizontalScrollView scrollView = (HorizontalScrollView) rootView;

      id = R.id.title_chip;
      Chip titleChip = ViewBindings.findChildViewById(rootView, id);
      if (titleChip == null) {
        break missingId;
      }

      return new BreadcrumbViewLayoutBinding((HorizontalScrollView) rootView, chipGroup, scrollView,
          titleChip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
