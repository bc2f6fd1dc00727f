/*
 * Gives typed access to the form_space layout, whose only view is a Space held both as rootView
 * and as formSpace. inflate builds it and adds it to parent on request, and bind null-checks and
 * casts it.
 */
package com.melvonor.problemreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvonor.problemreport.R;

public final class FormSpaceBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  @NonNull
  public final Space formSpace;

  private FormSpaceBinding(@NonNull Space rootView, @NonNull Space formSpace) {
    this.rootView = rootView;
    this.formSpace = formSpace;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static FormSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; addView attaches it when asked and then needs parent
    // non-null.
    View root = inflater.inflate(R.layout.form_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormSpaceBinding bind(@NonNull View rootView) {
    // Without this check, casting null would silently yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-Space root throws ClassCastException.
    Space formSpace = (Space) rootView;

    return new FormSpaceBinding((Space) rootView, formSpace);
  }
}
