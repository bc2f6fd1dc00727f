/*
 * Wraps the hours layout, whose root is a LinearLayoutCompat with no children looked up;
 * Dayview2BaseLayoutBinding also uses bind to wrap its hours child.
 */
package com.melvonor.gouvinb.dayview2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.melvonor.gouvinb.dayview2.R;

public final class HoursBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private HoursBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HoursBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching; attachToParent true adds the view by hand and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HoursBinding bind(@NonNull View rootView) {
    // This explicit null check is needed because the annotation does not stop null at runtime; a
    // root of another type fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HoursBinding((LinearLayoutCompat) rootView);
  }
}
