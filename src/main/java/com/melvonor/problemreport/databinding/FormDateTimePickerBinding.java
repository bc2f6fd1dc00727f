/*
 * Gives typed access to the form_date_time_picker layout, whose root is itself a MaterialButton.
 * The same button is therefore exposed both through getRoot() and as formDateTimePicker. Both
 * inflate overloads end in bind, which rejects a null view and casts it. There is no child lookup,
 * so bind succeeds on any MaterialButton.
 */
package com.melvonor.problemreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvonor.problemreport.R;
import com.google.android.material.button.MaterialButton;

public final class FormDateTimePickerBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  /**
   * Same object as rootView; bind passes the one cast view into both constructor slots.
   */
  @NonNull
  public final MaterialButton formDateTimePicker;

  private FormDateTimePickerBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton formDateTimePicker) {
    this.rootView = rootView;
    this.formDateTimePicker = formDateTimePicker;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the button gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static FormDateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is done
    // by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.form_date_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormDateTimePickerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view handed to bind is not a MaterialButton.
    MaterialButton formDateTimePicker = (MaterialButton) rootView;

    return new FormDateTimePickerBinding((MaterialButton) rootView, formDateTimePicker);
  }
}
