/*
 * Wraps the hour-line layout, which has no child views to look up, so the binding holds only its
 * root.
 */
package com.melvonor.gouvinb.dayview2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvonor.gouvinb.dayview2.R;

public final class HourLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private HourLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HourLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HourLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by hand when requested and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.hour_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourLineBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so a null root is rejected here; no cast is made,
    // so any view type is accepted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HourLineBinding(rootView);
  }
}
