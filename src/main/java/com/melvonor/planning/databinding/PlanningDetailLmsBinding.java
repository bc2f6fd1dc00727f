/*
 * Binds planning_detail_lms, a MaterialCardView holding one LinearLayoutCompat,
 * textViewPlanningDetailLmsList; it is used standalone or by PlanningDetailLayoutBinding for its
 * included lms card.
 */
package com.melvonor.planning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.planning.R;
import com.google.android.material.card.MaterialCardView;

public final class PlanningDetailLmsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as LinearLayoutCompat; a view of another type under this id throws ClassCastException on
   * assignment in bind.
   */
  @NonNull
  public final LinearLayoutCompat textViewPlanningDetailLmsList;

  private PlanningDetailLmsBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayoutCompat textViewPlanningDetailLmsList) {
    this.rootView = rootView;
    this.textViewPlanningDetailLmsList = textViewPlanningDetailLmsList;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanningDetailLmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanningDetailLmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the card as the returned root for bind.
    View root = inflater.inflate(R.layout.planning_detail_lms, parent, false);
    // Requires a non-null parent when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanningDetailLmsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // One lookup, so any break reports R.id.text_view_planning_detail_lms_list.
    missingId: {
      id = R.id.text_view_planning_detail_lms_list;
      LinearLayoutCompat textViewPlanningDetailLmsList = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlanningDetailLmsList == null) {
        break missingId;
      }

      // Casts the root; a root that is not a MaterialCardView throws ClassCastException.
      return new PlanningDetailLmsBinding((MaterialCardView) rootView, textViewPlanningDetailLmsList
          );
    }
    // When called from PlanningDetailLayoutBinding.bind, this exception propagates out of that
    // method as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
