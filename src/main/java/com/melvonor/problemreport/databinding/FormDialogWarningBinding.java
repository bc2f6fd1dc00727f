/*
 * Gives typed access to the form_dialog_warning layout, whose single view is a MaterialSwitch
 * serving as both getRoot() and formWarningDialogSwitch. The inflate overloads inflate the layout,
 * optionally add it to a parent, and hand it to bind. Because bind only null-checks and casts, any
 * MaterialSwitch can be bound.
 */
package com.melvonor.problemreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvonor.problemreport.R;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class FormDialogWarningBinding implements ViewBinding {
  @NonNull
  private final MaterialSwitch rootView;

  /**
   * Same object as rootView, since bind has no children to find and reuses the root.
   */
  @NonNull
  public final MaterialSwitch formWarningDialogSwitch;

  private FormDialogWarningBinding(@NonNull MaterialSwitch rootView,
      @NonNull MaterialSwitch formWarningDialogSwitch) {
    this.rootView = rootView;
    this.formWarningDialogSwitch = formWarningDialogSwitch;
  }

  @Override
  @NonNull
  public MaterialSwitch getRoot() {
    return rootView;
  }

  @NonNull
  public static FormDialogWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached switch without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormDialogWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView lets layout params come from parent while
    // attachment stays under this method's control. A null parent with attachToParent true throws
    // at addView.
    View root = inflater.inflate(R.layout.form_dialog_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormDialogWarningBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a binding with null fields could be
    // built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException here if the view is not a MaterialSwitch.
    MaterialSwitch formWarningDialogSwitch = (MaterialSwitch) rootView;

    return new FormDialogWarningBinding((MaterialSwitch) rootView, formWarningDialogSwitch);
  }
}
