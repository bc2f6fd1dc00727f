/*
 * Wraps the planning_detail_title card layout and exposes nine of its children as typed public
 * fields: two image views, a date-time container and six text views. inflate always inflates
 * without attaching, optionally adds the root to a parent, and hands it to bind. bind resolves the
 * children one by one in a fixed order and stops at the first ID it cannot find, reporting that ID
 * in a NullPointerException. Only when all nine are found does it build the binding around the
 * root cast to MaterialCardView.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class PlanningDetailTitleBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; the children below all sit inside it.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView imageViewPlanningDetailLinkVisio;

  @NonNull
  public final AppCompatImageView imageViewPlanningDetailLms;

  @NonNull
  public final LinearLayoutCompat linearLayoutPlanningDateTimeContainer;

  @NonNull
  public final MaterialTextView textViewPlanningDate;

  @NonNull
  public final MaterialTextView textViewPlanningDetailLocations;

  @NonNull
  public final MaterialTextView textViewPlanningDetailTeachers;

  @NonNull
  public final MaterialTextView textViewPlanningDetailTitle;

  @NonNull
  public final MaterialTextView textViewPlanningEndTime;

  @NonNull
  public final MaterialTextView textViewPlanningStartTime;

  /**
   * Private so that instances come only from bind, after every child has been checked as present.
   */
  private PlanningDetailTitleBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView imageViewPlanningDetailLinkVisio,
      @NonNull AppCompatImageView imageViewPlanningDetailLms,
      @NonNull LinearLayoutCompat linearLayoutPlanningDateTimeContainer,
      @NonNull MaterialTextView textViewPlanningDate,
      @NonNull MaterialTextView textViewPlanningDetailLocations,
      @NonNull MaterialTextView textViewPlanningDetailTeachers,
      @NonNull MaterialTextView textViewPlanningDetailTitle,
      @NonNull MaterialTextView textViewPlanningEndTime,
      @NonNull MaterialTextView textViewPlanningStartTime) {
    this.rootView = rootView;
    this.imageViewPlanningDetailLinkVisio = imageViewPlanningDetailLinkVisio;
    this.imageViewPlanningDetailLms = imageViewPlanningDetailLms;
    this.linearLayoutPlanningDateTimeContainer = linearLayoutPlanningDateTimeContainer;
    this.textViewPlanningDate = textViewPlanningDate;
    this.textViewPlanningDetailLocations = textViewPlanningDetailLocations;
    this.textViewPlanningDetailTeachers = textViewPlanningDetailTeachers;
    this.textViewPlanningDetailTitle = textViewPlanningDetailTitle;
    this.textViewPlanningEndTime = textViewPlanningEndTime;
    this.textViewPlanningStartTime = textViewPlanningStartTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanningDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent may be null only when attachToParent is false, since the attach step
   * calls parent.addView directly. parent is still passed to the inflater so the root's layout
   * parameters are built for that parent type.
   */
  @NonNull
  public static PlanningDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested here because the inflater would then return the parent rather
    // than the card, and bind must receive the card itself.
    View root = inflater.inflate(R.layout.planning_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanningDetailTitleBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching so that, on a miss, the code after the block can name
    // exactly the view that was missing. For example, if the LMS image is absent, id equals
    // R.id.image_view_planning_detail_lms when the block is left.
    missingId: {
      id = R.id.image_view_planning_detail_link_visio;
      // The generic result is cast to AppCompatImageView at assignment, so a view with this ID but
      // another class throws ClassCastException instead of returning null.
      AppCompatImageView imageViewPlanningDetailLinkVisio = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlanningDetailLinkVisio == null) {
        break missingId;
      }

      id = R.id.image_view_planning_detail_lms;
      AppCompatImageView imageViewPlanningDetailLms = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlanningDetailLms == null) {
        break missingId;
      }

      id = R.id.linear_layout_planning_date_time_container;
      LinearLayoutCompat linearLayoutPlanningDateTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPlanningDateTimeContainer == null) {
        break missingId;
      }

      id = R.id.text_view_planning_date;
      MaterialTextView textViewPlanningDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlanningDate == null) {
        break missingId;
      }

      id = R.id.text_view_planning_detail_locations;
      MaterialTextView textViewPlanningDetailLocations = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlanningDetailLocations == null) {
        break missingId;
      }

      id = R.id.text_view_planning_detail_teachers;
      MaterialTextView textViewPlanningDetailTeachers = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlanningDetailTeachers == null) {
        break missingId;
      }

      id = R.id.text_view_planning_detail_title;
      MaterialTextView textViewPlanningDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlanningDetailTitle == null) {
        break missingId;
      }

      id = R.id.text_view_planning_end_time;
      MaterialTextView textViewPlanningEndTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlanningEndTime == null) {
        break missingId;
      }

      id = R.id.text_view_planning_start_time;
      MaterialTextView textViewPlanningStartTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlanningStartTime == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root is cast here, so a root that is not
      // a MaterialCardView fails with ClassCastException.
      return new PlanningDetailTitleBinding((MaterialCardView) rootView,
          imageViewPlanningDetailLinkVisio, imageViewPlanningDetailLms,
          linearLayoutPlanningDateTimeContainer, textViewPlanningDate,
          textViewPlanningDetailLocations, textViewPlanningDetailTeachers,
          textViewPlanningDetailTitle, textViewPlanningEndTime, textViewPlanningStartTime);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
