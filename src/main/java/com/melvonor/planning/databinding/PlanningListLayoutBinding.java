/*
 * Wraps the planning_list_layout screen, a ConstraintLayout holding an empty-state card, an
 * extended floating action button and a RecyclerView, and exposes all three as typed fields.
 * inflate builds the tree unattached and hands its root to bind. bind resolves the children in the
 * order empty_card_view, fabToFirst, recyclerView and returns the binding only when each is
 * present. A missing child ends the lookup with a NullPointerException naming its ID.
 */
package com.melvonor.planning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.planning.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class PlanningListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A card inside the root, separate from the RecyclerView; both are always present in a binding
   * that bind returned.
   */
  @NonNull
  public final MaterialCardView emptyCardView;

  @NonNull
  public final ExtendedFloatingActionButton fabToFirst;

  @NonNull
  public final RecyclerView recyclerView;

  private PlanningListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView emptyCardView,
      @NonNull ExtendedFloatingActionButton fabToFirst, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyCardView = emptyCardView;
    this.fabToFirst = fabToFirst;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanningListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is appended with addView after inflation, so parent must
   * be non-null in that case.
   */
  @NonNull
  public static PlanningListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.planning_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanningListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, control leaves this block with id still set to the ID just searched, which the
    // lines after it report.
    missingId: {
      id = R.id.empty_card_view;
      MaterialCardView emptyCardView = ViewBindings.findChildViewById(rootView, id);
      if (emptyCardView == null) {
        break missingId;
      }

      id = R.id.fabToFirst;
      ExtendedFloatingActionButton fabToFirst = ViewBindings.findChildViewById(rootView, id);
      if (fabToFirst == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new PlanningListLayoutBinding((ConstraintLayout) rootView, emptyCardView, fabToFirst,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
