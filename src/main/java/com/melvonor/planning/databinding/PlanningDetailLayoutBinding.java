/*
 * Binds the planning detail screen: a NestedScrollView root with a ShapeableImageView and seven
 * included sections, each wrapped in its own binding. bind looks up the image, then finds each
 * include's root by id and binds it at once with that section's bind. The outer binding is built
 * only when every section, and every view each section needs, exists. A failure inside a section
 * surfaces as that section's exception, not this class's. The fields give callers typed access to
 * each section's views through one object.
 */
package com.melvonor.planning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.planning.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class PlanningDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Looked up directly by R.id.image and not part of any include.
   */
  @NonNull
  public final ShapeableImageView image;

  /**
   * A nested binding whose root is the view found under include_planning_detail_detail.
   */
  @NonNull
  public final PlanningDetailDetailBinding includePlanningDetailDetail;

  @NonNull
  public final PlanningDetailLmsBinding includePlanningDetailLms;

  @NonNull
  public final PlanningDetailLocationsBinding includePlanningDetailLocations;

  @NonNull
  public final PlanningDetailTeachersBinding includePlanningDetailTeachers;

  @NonNull
  public final PlanningDetailTimezoneBinding includePlanningDetailTimezone;

  @NonNull
  public final PlanningDetailTitleBinding includePlanningDetailTitle;

  @NonNull
  public final PlanningDetailVisioBinding includePlanningDetailVisio;

  private PlanningDetailLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull ShapeableImageView image,
      @NonNull PlanningDetailDetailBinding includePlanningDetailDetail,
      @NonNull PlanningDetailLmsBinding includePlanningDetailLms,
      @NonNull PlanningDetailLocationsBinding includePlanningDetailLocations,
      @NonNull PlanningDetailTeachersBinding includePlanningDetailTeachers,
      @NonNull PlanningDetailTimezoneBinding includePlanningDetailTimezone,
      @NonNull PlanningDetailTitleBinding includePlanningDetailTitle,
      @NonNull PlanningDetailVisioBinding includePlanningDetailVisio) {
    this.rootView = rootView;
    this.image = image;
    this.includePlanningDetailDetail = includePlanningDetailDetail;
    this.includePlanningDetailLms = includePlanningDetailLms;
    this.includePlanningDetailLocations = includePlanningDetailLocations;
    this.includePlanningDetailTeachers = includePlanningDetailTeachers;
    this.includePlanningDetailTimezone = includePlanningDetailTimezone;
    this.includePlanningDetailTitle = includePlanningDetailTitle;
    this.includePlanningDetailVisio = includePlanningDetailVisio;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanningDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanningDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false so the NestedScrollView root is what bind receives; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.planning_detail_layout, parent, false);
    // A null parent with attach true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanningDetailLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order decides error reporting: image, then detail, lms, locations, teachers, timezone, title
    // and visio, each include bound before the next lookup, so the first failure in that order is
    // the one reported.
    missingId: {
      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.include_planning_detail_detail;
      // Found as a plain View because the included root's type is checked by the section's own
      // bind.
      View includePlanningDetailDetail = ViewBindings.findChildViewById(rootView, id);
      if (includePlanningDetailDetail == null) {
        break missingId;
      }
      // This call can throw from inside PlanningDetailDetailBinding with its own message naming
      // the inner id; that exception bypasses the break and the message below.
      PlanningDetailDetailBinding binding_includePlanningDetailDetail = PlanningDetailDetailBinding.bind(includePlanningDetailDetail);

      id = R.id.include_planning_detail_lms;
      View includePlanningDetailLms = ViewBindings.findChildViewById(rootView, id);
      if (includePlanningDetailLms == null) {
        break missingId;
      }
      // As with detail, a missing list view inside the lms card throws here before the locations
      // lookup runs.
      PlanningDetailLmsBinding binding_includePlanningDetailLms = PlanningDetailLmsBinding.bind(includePlanningDetailLms);

      id = R.id.include_planning_detail_locations;
      View includePlanningDetailLocations = ViewBindings.findChildViewById(rootView, id);
      if (includePlanningDetailLocations == null) {
        break missingId;
      }
      PlanningDetailLocationsBinding binding_includePlanningDetailLocations = PlanningDetailLocationsBinding.bind(includePlanningDetailLocations);

      id = R.id.include_planning_detail_teachers;
      View includePlanningDetailTeachers = ViewBindings.findChildViewById(rootView, id);
      if (includePlanningDetailTeachers == null) {
        break missingId;
      }
      PlanningDetailTeachersBinding binding_includePlanningDetailTeachers = PlanningDetailTeachersBinding.bind(includePlanningDetailTeachers);

      id = R.id.include_planning_detail_timezone;
      View includePlanningDetailTimezone = ViewBindings.findChildViewById(rootView, id);
      if (includePlanningDetailTimezone == null) {
        break missingId;
      }
      PlanningDetailTimezoneBinding binding_includePlanningDetailTimezone = PlanningDetailTimezoneBinding.bind(includePlanningDetailTimezone);

      id = R.id.include_planning_detail_title;
      View includePlanningDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (includePlanningDetailTitle == null) {
        break missingId;
      }
      PlanningDetailTitleBinding binding_includePlanningDetailTitle = PlanningDetailTitleBinding.bind(includePlanningDetailTitle);

      id = R.id.include_planning_detail_visio;
      View includePlanningDetailVisio = ViewBindings.findChildViewById(rootView, id);
      if (includePlanningDetailVisio == null) {
        break missingId;
      }
      // Last nested bind; after it all eight references are non-null.
      PlanningDetailVisioBinding binding_includePlanningDetailVisio = PlanningDetailVisioBinding.bind(includePlanningDetailVisio);

      // The root is cast to NestedScrollView only after every section is bound, so a wrong root
      // type is detected last.
      return new PlanningDetailLayoutBinding((NestedScrollView) rootView, image,
          binding_includePlanningDetailDetail, binding_includePlanningDetailLms,
          binding_includePlanningDetailLocations, binding_includePlanningDetailTeachers,
          binding_includePlanningDetailTimezone, binding_includePlanningDetailTitle,
          binding_includePlanningDetailVisio);
    }
    // Only outer lookups reach here, so id is the image or include id that was not found, e.g.
    // R.id.include_planning_detail_lms if the detail include bound but no lms include exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
