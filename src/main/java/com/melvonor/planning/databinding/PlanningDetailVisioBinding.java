/*
 * Wraps the planning_detail_visio card layout and exposes one child, a LinearLayoutCompat held in
 * textViewPlanningDetailVisioList, as a typed field. inflate builds the view tree and passes its
 * root to bind, which either returns the binding or throws a NullPointerException naming the
 * missing ID.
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

public final class PlanningDetailVisioBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as LinearLayoutCompat, so the looked-up view must be that class or a subclass; any other
   * class makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat textViewPlanningDetailVisioList;

  private PlanningDetailVisioBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayoutCompat textViewPlanningDetailVisioList) {
    this.rootView = rootView;
    this.textViewPlanningDetailVisioList = textViewPlanningDetailVisioList;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanningDetailVisioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanningDetailVisioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the card root; the manual addView then attaches
    // it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.planning_detail_visio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanningDetailVisioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_view_planning_detail_visio_list;
      LinearLayoutCompat textViewPlanningDetailVisioList = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlanningDetailVisioList == null) {
        break missingId;
      }

      return new PlanningDetailVisioBinding((MaterialCardView) rootView,
          textViewPlanningDetailVisioList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
