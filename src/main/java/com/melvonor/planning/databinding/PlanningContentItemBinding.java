/*
 * Binds planning_content_item, a LinearLayoutCompat row holding a chevron image and a text view.
 * inflate inflates the layout and optionally attaches it. bind finds the chevron, then the text,
 * by id and throws naming the first one missing, so a returned binding always carries both
 * references.
 */
package com.melvonor.planning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.planning.R;
import com.google.android.material.textview.MaterialTextView;

public final class PlanningContentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Found under the root by R.id.chevron; non-null in any binding that bind returns.
   */
  @NonNull
  public final AppCompatImageView chevron;

  @NonNull
  public final MaterialTextView textViewPlanningContentText;

  private PlanningContentItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView chevron, @NonNull MaterialTextView textViewPlanningContentText) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.textViewPlanningContentText = textViewPlanningContentText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanningContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanningContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching happens below, so bind always
    // receives the item root.
    View root = inflater.inflate(R.layout.planning_content_item, parent, false);
    // A true flag with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanningContentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in order, chevron then text, so if both are absent the message names chevron.
    missingId: {
      id = R.id.chevron;
      AppCompatImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.text_view_planning_content_text;
      MaterialTextView textViewPlanningContentText = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlanningContentText == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or this cast throws ClassCastException.
      return new PlanningContentItemBinding((LinearLayoutCompat) rootView, chevron,
          textViewPlanningContentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
