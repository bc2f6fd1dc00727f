/*
 * Wraps the month-item layout, whose root view is itself the SimpleMonthView, in a ViewBinding so
 * callers reach it through a typed field. Both inflate overloads build the view hierarchy and pass
 * it to bind, which casts the root and creates the instance.
 */
package com.melvonor.gouvinb.calendarview2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvonor.gouvinb.calendarview2.R;
import com.melvonor.gouvinb.calendarview2.internal.view.SimpleMonthView;

public final class DatePickerMonthItemMaterialBinding implements ViewBinding {
  private final SimpleMonthView rootView;

  public final SimpleMonthView monthView;

  private DatePickerMonthItemMaterialBinding(@NonNull SimpleMonthView rootView,
      @NonNull SimpleMonthView monthView) {
    this.rootView = rootView;
    this.monthView = monthView;
  }

  @Override
  @NonNull
  public SimpleMonthView getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerMonthItemMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerMonthItemMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching happens in the next step.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.date_picker_month_item_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerMonthItemMaterialBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // The root is the month view itself, so no child lookup is needed. A root of any other type
    // throws ClassCastException.
    SimpleMonthView monthView = (SimpleMonthView) rootView;

    return new DatePickerMonthItemMaterialBinding((SimpleMonthView) rootView, monthView);
  }
}
