/*
 * Gives typed access to the form_text_field layout: a TextInputLayout root, exposed both as
 * getRoot() and formTextInputLayout, with a required TextInputEditText child. bind looks up the
 * edit text by id, throwing a NullPointerException with the id's resource name if it is missing.
 * Otherwise it casts the root and builds the binding. Apart from the inflated layout, it is the
 * same as FormTextFieldAreaBinding.
 */
package com.melvonor.problemreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.problemreport.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormTextFieldBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  /**
   * Found by id among the root's descendants, never the root itself.
   */
  @NonNull
  public final TextInputEditText formTextInputEditText;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final TextInputLayout formTextInputLayout;

  private FormTextFieldBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText formTextInputEditText,
      @NonNull TextInputLayout formTextInputLayout) {
    this.rootView = rootView;
    this.formTextInputEditText = formTextInputEditText;
    this.formTextInputLayout = formTextInputLayout;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; addView attaches on request and then needs parent
    // non-null.
    View root = inflater.inflate(R.layout.form_text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormTextFieldBinding bind(@NonNull View rootView) {
    // On a missing child, break out with its id to report it.
    int id;
    missingId: {
      // A view of another type under this id throws ClassCastException on assignment rather than
      // breaking out.
      id = R.id.form_text_input_edit_text;
      TextInputEditText formTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (formTextInputEditText == null) {
        break missingId;
      }

      // The root cast happens after the child lookup, so a non-TextInputLayout root fails here
      // only if the edit text was found.
      TextInputLayout formTextInputLayout = (TextInputLayout) rootView;

      return new FormTextFieldBinding((TextInputLayout) rootView, formTextInputEditText,
          formTextInputLayout);
    }
    // Only one id can be missing here, so the message always ends with
    // com.melvonor.problemreport:id/form_text_input_edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
