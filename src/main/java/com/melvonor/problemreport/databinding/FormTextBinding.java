/*
 * Gives typed access to the form_text layout, a single MaterialTextView exposed both through
 * getRoot() and as formTextview. Both inflate overloads end in bind, which rejects null and casts
 * the root without looking up any children.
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

public final class FormTextBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final MaterialTextView formTextview;

  private FormTextBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView formTextview) {
    this.rootView = rootView;
    this.formTextview = formTextview;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FormTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is used only for layout params; addView attaches the view on request and then needs
    // parent non-null.
    View root = inflater.inflate(R.layout.form_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormTextBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this explicit check is what stops a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException.
    MaterialTextView formTextview = (MaterialTextView) rootView;

    return new FormTextBinding((MaterialTextView) rootView, formTextview);
  }
}
