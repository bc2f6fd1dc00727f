/*
 * Gives typed access to the form_section layout, a lone LinearLayoutCompat returned by getRoot()
 * and also exposed as formSectionContainer. bind only null-checks and casts, so nothing inside the
 * container is required or looked up.
 */
package com.melvonor.problemreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.melvonor.problemreport.R;

public final class FormSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView, filled from the one cast in bind.
   */
  @NonNull
  public final LinearLayoutCompat formSectionContainer;

  private FormSectionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat formSectionContainer) {
    this.rootView = rootView;
    this.formSectionContainer = formSectionContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FormSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when given; attaching is left to addView, which needs parent
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.form_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormSectionBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what keeps the fields non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayoutCompat throws ClassCastException here.
    LinearLayoutCompat formSectionContainer = (LinearLayoutCompat) rootView;

    return new FormSectionBinding((LinearLayoutCompat) rootView, formSectionContainer);
  }
}
