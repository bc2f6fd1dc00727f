/*
 * Gives typed access to the form_dropdown layout, whose root is a TextInputLayout exposed both via
 * getRoot() and as formTextInputLayout. bind does no child lookup, so nothing inside the
 * TextInputLayout is required. It only rejects null and casts the root.
 */
package com.melvonor.problemreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvonor.problemreport.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FormDropdownBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  /**
   * Alias of rootView, filled from the same cast.
   */
  @NonNull
  public final TextInputLayout formTextInputLayout;

  private FormDropdownBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputLayout formTextInputLayout) {
    this.rootView = rootView;
    this.formTextInputLayout = formTextInputLayout;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is given; attachment happens only via addView, which
    // then needs parent to be non-null.
    View root = inflater.inflate(R.layout.form_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormDropdownBinding bind(@NonNull View rootView) {
    // Needed because casting null would not fail, leaving a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException.
    TextInputLayout formTextInputLayout = (TextInputLayout) rootView;

    return new FormDropdownBinding((TextInputLayout) rootView, formTextInputLayout);
  }
}
