/*
 * Wraps the planning_list_header layout, a ConstraintLayout root holding a date card and two text
 * views for the day number and weekday. inflate produces the tree, and bind resolves the three
 * children in the order dateContainer, dayNumber, dayWeek. It returns the binding only when all
 * exist and otherwise throws a NullPointerException that names the first missing ID.
 */
package com.melvonor.planning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.planning.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class PlanningListHeaderBinding implements ViewBinding {
  /**
   * Unlike the card-rooted bindings in this package, the root here is a ConstraintLayout, and
   * getRoot returns that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A card nested inside the root, not the root itself.
   */
  @NonNull
  public final MaterialCardView dateContainer;

  @NonNull
  public final MaterialTextView dayNumber;

  @NonNull
  public final MaterialTextView dayWeek;

  private PlanningListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView dateContainer, @NonNull MaterialTextView dayNumber,
      @NonNull MaterialTextView dayWeek) {
    this.rootView = rootView;
    this.dateContainer = dateContainer;
    this.dayNumber = dayNumber;
    this.dayWeek = dayWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanningListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanningListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.planning_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanningListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when dayNumber is missing the message names
    // R.id.dayNumber even though dateContainer was found.
    missingId: {
      id = R.id.dateContainer;
      MaterialCardView dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.dayNumber;
      MaterialTextView dayNumber = ViewBindings.findChildViewById(rootView, id);
      if (dayNumber == null) {
        break missingId;
      }

      id = R.id.dayWeek;
      MaterialTextView dayWeek = ViewBindings.findChildViewById(rootView, id);
      if (dayWeek == null) {
        break missingId;
      }

      return new PlanningListHeaderBinding((ConstraintLayout) rootView, dateContainer, dayNumber,
          dayWeek);
    }
    // Converts the last attempted numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
