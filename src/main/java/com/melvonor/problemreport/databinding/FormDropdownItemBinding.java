/*
 * Gives typed access to the form_dropdown_item layout, a lone MaterialTextView reachable only
 * through getRoot(). Unlike the sibling single-view bindings, it exposes no named field. inflate
 * produces the view and optionally attaches it, and bind null-checks and casts it.
 */
package com.melvonor.problemreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvonor.problemreport.R;
import com.google.android.material.textview.MaterialTextView;

public final class FormDropdownItemBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  private FormDropdownItemBinding(@NonNull MaterialTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FormDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if given; addView runs only when asked and then needs parent
    // non-null.
    View root = inflater.inflate(R.layout.form_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormDropdownItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not a MaterialTextView throws ClassCastException here.
    return new FormDropdownItemBinding((MaterialTextView) rootView);
  }
}
