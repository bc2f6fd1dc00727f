/*
 * Wraps the day-picker content layout in a ViewBinding that exposes its pager and its next and
 * previous buttons as typed fields. The inflate overloads build the hierarchy and pass it to bind,
 * which looks up each required child by ID and throws if any is absent. The root must be a
 * FrameLayout.
 */
package com.melvonor.gouvinb.calendarview2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melvonor.gouvinb.calendarview2.R;
import com.google.android.material.button.MaterialButton;

public final class DayPickerContentMaterialBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ViewPager2 dayPickerViewPager;

  public final MaterialButton next;

  public final MaterialButton prev;

  private DayPickerContentMaterialBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 dayPickerViewPager, @NonNull MaterialButton next,
      @NonNull MaterialButton prev) {
    this.rootView = rootView;
    this.dayPickerViewPager = dayPickerViewPager;
    this.next = next;
    this.prev = prev;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayPickerContentMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayPickerContentMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.day_picker_content_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayPickerContentMaterialBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one error path. Because id always holds the
    // ID of the last lookup tried, the message names the first missing child. For example, if the
    // pager is found but next is not, id is still R.id.next at the break.
    missingId: {
      id = R.id.day_picker_view_pager;
      ViewPager2 dayPickerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (dayPickerViewPager == null) {
        break missingId;
      }

      id = R.id.next;
      MaterialButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.prev;
      MaterialButton prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      // This line is reached only when all three children were found. The root cast throws
      // ClassCastException if the root is not a FrameLayout.
      return new DayPickerContentMaterialBinding((FrameLayout) rootView, dayPickerViewPager, next,
          prev);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
