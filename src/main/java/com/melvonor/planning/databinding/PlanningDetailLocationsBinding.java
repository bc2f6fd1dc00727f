/*
 * Binds planning_detail_locations, a MaterialCardView whose one resolved child, listLocations, is
 * a LinearLayoutCompat; PlanningDetailLayoutBinding.bind also calls bind here for its locations
 * include.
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

public final class PlanningDetailLocationsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Must be a LinearLayoutCompat under the card, found by R.id.list_locations.
   */
  @NonNull
  public final LinearLayoutCompat listLocations;

  private PlanningDetailLocationsBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayoutCompat listLocations) {
    this.rootView = rootView;
    this.listLocations = listLocations;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanningDetailLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root keeps no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanningDetailLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated card, not the parent, is passed to bind because attach is false.
    View root = inflater.inflate(R.layout.planning_detail_locations, parent, false);
    // Needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanningDetailLocationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break can only mean that list_locations was not found among the card's descendants.
    missingId: {
      id = R.id.list_locations;
      LinearLayoutCompat listLocations = ViewBindings.findChildViewById(rootView, id);
      if (listLocations == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a MaterialCardView.
      return new PlanningDetailLocationsBinding((MaterialCardView) rootView, listLocations);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
