/*
 * Binds a layout with a ConstraintLayout root and one required text view, created through inflate
 * or bind and exposed as a final field.
 */
package com.melvonor.moodle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.moodle.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for a Moodle timeline header item holding a date header.
 */
public final class MoodleTimelineHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView dateHeader;

  /**
   * Private, so instances come only from bind, which has already checked that dateHeader is
   * present.
   */
  private MoodleTimelineHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView dateHeader) {
    this.rootView = rootView;
    this.dateHeader = dateHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodleTimelineHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodleTimelineHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout's own root while the
    // parent still supplies layout params. Attaching happens afterwards through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.moodle_timeline_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodleTimelineHeaderItemBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if missing, breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.date_header;
      // A view with this ID but a class other than MaterialTextView throws ClassCastException at
      // this assignment rather than yielding null.
      MaterialTextView dateHeader = ViewBindings.findChildViewById(rootView, id);
      if (dateHeader == null) {
        break missingId;
      }

      return new MoodleTimelineHeaderItemBinding((ConstraintLayout) rootView, dateHeader);
    }
    // Reached only through the break, so id is always R.id.date_header here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
