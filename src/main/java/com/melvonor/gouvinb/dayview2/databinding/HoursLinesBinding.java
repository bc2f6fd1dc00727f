/*
 * Wraps the hour-lines layout, whose root is a LinearLayoutCompat with no children looked up;
 * Dayview2BaseLayoutBinding uses bind to wrap its hours_lines child.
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

public final class HoursLinesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private HoursLinesBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HoursLinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HoursLinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; adding to it is done by hand when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.hours_lines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HoursLinesBinding bind(@NonNull View rootView) {
    // Rejects null before the cast, since the annotation is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HoursLinesBinding((LinearLayoutCompat) rootView);
  }
}
