/*
 * Wraps the line_now layout, whose root is a LinearLayout and whose children are not looked up, so
 * the binding exposes only the root.
 */
package com.melvonor.gouvinb.dayview2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvonor.gouvinb.dayview2.R;

public final class LineNowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LineNowBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineNowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view; the parent lends layout params and receives the view
    // by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.line_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineNowBinding bind(@NonNull View rootView) {
    // A null root fails here with a plain message; a root that is not a LinearLayout fails at the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LineNowBinding((LinearLayout) rootView);
  }
}
