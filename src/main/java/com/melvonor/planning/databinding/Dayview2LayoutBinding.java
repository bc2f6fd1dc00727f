/*
 * Wraps an inflated dayview2_layout whose root is itself a DayView2, so the binding holds that one
 * view and has no child fields; inflate inflates the layout, optionally attaches it, then hands
 * the view to bind.
 */
package com.melvonor.planning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvonor.gouvinb.dayview2.DayView2;
import com.melvonor.planning.R;

public final class Dayview2LayoutBinding implements ViewBinding {
  @NonNull
  private final DayView2 rootView;

  private Dayview2LayoutBinding(@NonNull DayView2 rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public DayView2 getRoot() {
    return rootView;
  }

  @NonNull
  public static Dayview2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dayview2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use the parent's layout params, while
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.dayview2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dayview2LayoutBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView rather than later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new Dayview2LayoutBinding((DayView2) rootView);
  }
}
