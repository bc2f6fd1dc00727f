/*
 * Wraps the planning_detail_timezone layout, whose root is a MaterialCardView, and exposes its
 * single timezone text view as a typed field. Both inflate overloads end in bind, which looks up
 * the child by ID and either builds the binding or throws when the view is absent.
 */
package com.melvonor.planning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.planning.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class PlanningDetailTimezoneBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView textViewPlanningDetailTimezoneText;

  private PlanningDetailTimezoneBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView textViewPlanningDetailTimezoneText) {
    this.rootView = rootView;
    this.textViewPlanningDetailTimezoneText = textViewPlanningDetailTimezoneText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanningDetailTimezoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanningDetailTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach, because with attachment it would return the
    // parent instead of the inflated root that bind needs. Attaching is done afterwards by hand,
    // so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.planning_detail_timezone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanningDetailTimezoneBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the error path while id still holds the ID
    // that was not found.
    missingId: {
      id = R.id.text_view_planning_detail_timezone_text;
      MaterialTextView textViewPlanningDetailTimezoneText = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlanningDetailTimezoneText == null) {
        break missingId;
      }

      return new PlanningDetailTimezoneBinding((MaterialCardView) rootView,
          textViewPlanningDetailTimezoneText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
