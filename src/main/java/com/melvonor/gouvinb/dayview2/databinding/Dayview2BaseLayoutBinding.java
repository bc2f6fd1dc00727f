/*
 * Binds the day view layout: a root linear layout holding a relative layout for events plus the
 * hours and hour-lines children, each wrapped in its own binding. Inflate builds the view tree
 * from the layout resource and passes it to bind. Bind looks up each required child in turn and
 * throws an exception naming the first one it cannot find.
 */
package com.melvonor.gouvinb.dayview2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.gouvinb.dayview2.R;

public final class Dayview2BaseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RelativeLayout eventsLayout;

  @NonNull
  public final HoursBinding hours;

  @NonNull
  public final HoursLinesBinding hoursLines;

  private Dayview2BaseLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout eventsLayout, @NonNull HoursBinding hours,
      @NonNull HoursLinesBinding hoursLines) {
    this.rootView = rootView;
    this.eventsLayout = eventsLayout;
    this.hours = hours;
    this.hoursLines = hoursLines;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static Dayview2BaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dayview2BaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. The parent only supplies layout params, and
    // attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.dayview2_base_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dayview2BaseLayoutBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.events_layout;
      RelativeLayout eventsLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (eventsLayout == null) {
        break missingId;
      }

      id = R.id.hours;
      View hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }
      // The nested binding casts this child to LinearLayoutCompat.
      HoursBinding binding_hours = HoursBinding.bind(hours);

      id = R.id.hours_lines;
      View hoursLines = ViewBindings.findChildViewById(rootView, id);
      if (hoursLines == null) {
        break missingId;
      }
      HoursLinesBinding binding_hoursLines = HoursLinesBinding.bind(hoursLines);

      return new Dayview2BaseLayoutBinding((LinearLayoutCompat) rootView, eventsLayout,
          binding_hours, binding_hoursLines);
    }
    // Example: if events_layout is found but hours is not, id still holds R.id.hours and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
