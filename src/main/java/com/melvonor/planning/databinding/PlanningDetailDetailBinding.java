/*
 * Binds planning_detail_detail, a MaterialCardView whose only tracked child is a text view.
 * Besides standalone inflation, PlanningDetailLayoutBinding.bind calls bind on the included card,
 * so a missing text here also aborts that outer bind.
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

public final class PlanningDetailDetailBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The only child resolved; any other views in the card are not referenced.
   */
  @NonNull
  public final MaterialTextView textViewPlanningDetailText;

  private PlanningDetailDetailBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView textViewPlanningDetailText) {
    this.rootView = rootView;
    this.textViewPlanningDetailText = textViewPlanningDetailText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanningDetailDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanningDetailDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that the card root, rather than the parent, reaches bind.
    View root = inflater.inflate(R.layout.planning_detail_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanningDetailDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, a break always reports R.id.text_view_planning_detail_text.
    missingId: {
      id = R.id.text_view_planning_detail_text;
      MaterialTextView textViewPlanningDetailText = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlanningDetailText == null) {
        break missingId;
      }

      // The root, whether freshly inflated or an included view, must be a MaterialCardView or the
      // cast throws ClassCastException.
      return new PlanningDetailDetailBinding((MaterialCardView) rootView,
          textViewPlanningDetailText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
