/*
 * Gives typed access to a layout whose root is a NestedScrollView, holding 30 descendant views as
 * public final fields that are set once at construction. inflate turns the layout resource into a
 * view tree and passes its root to bind. bind can also be called on a tree inflated elsewhere.
 * bind resolves each ID in a fixed order and stops at the first view it cannot find, throwing a
 * NullPointerException that names it; only when all 30 are present does it call the private
 * constructor. No field is nullable, so any tree passed to bind must contain every one of these
 * IDs.
 */
package com.melvonor.moodle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.moodle.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for the Moodle timeline details layout.
 */
public final class MoodleTimelineDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field refers to a live view inside the root's tree, not a copy, so text or
   * visibility set through it acts on the displayed view directly.
   */
  @NonNull
  public final MaterialCardView campusCardView;

  @NonNull
  public final AppCompatImageView campusImageView;

  @NonNull
  public final AppCompatImageView iconType;

  @NonNull
  public final LinearLayoutCompat linearLayoutMoodleDateTimeContainer;

  @NonNull
  public final MaterialTextView moodleTimelineDetailContentCourseAssignmentErrorMsg;

  @NonNull
  public final MaterialCardView moodleTimelineDetailCourseAssignmentCard;

  @NonNull
  public final ConstraintLayout moodleTimelineDetailCourseAssignmentCardContent;

  @NonNull
  public final MaterialTextView moodleTimelineDetailCourseAssignmentContent;

  @NonNull
  public final AppCompatImageView moodleTimelineDetailCourseAssignmentDueOnIcon;

  @NonNull
  public final MaterialTextView moodleTimelineDetailCourseAssignmentDueOnText;

  @NonNull
  public final Chip moodleTimelineDetailCourseAssignmentStatusGraded;

  @NonNull
  public final Chip moodleTimelineDetailCourseAssignmentStatusSubmitted;

  @NonNull
  public final MaterialTextView moodleTimelineDetailCourseAssignmentTitle;

  @NonNull
  public final MaterialCardView moodleTimelineDetailCourseCardView;

  @NonNull
  public final AppCompatImageView moodleTimelineDetailCourseCategoryIcon;

  @NonNull
  public final MaterialTextView moodleTimelineDetailCourseCategoryText;

  @NonNull
  public final MaterialTextView moodleTimelineDetailCourseContent;

  @NonNull
  public final AppCompatImageView moodleTimelineDetailCourseEndIcon;

  @NonNull
  public final AppCompatImageView moodleTimelineDetailCourseStartIcon;

  @NonNull
  public final MaterialTextView moodleTimelineDetailCourseStartText;

  @NonNull
  public final MaterialTextView moodleTimelineDetailCourseTitle;

  @NonNull
  public final MaterialCardView openAssignmentCardView;

  @NonNull
  public final AppCompatImageView openAssignmentEndIcon;

  @NonNull
  public final AppCompatImageView openAssignmentStartIcon;

  @NonNull
  public final MaterialTextView openAssignmentText;

  /**
   * Date and start time are separate text views. The binding formats nothing, so callers write
   * finished strings into each.
   */
  @NonNull
  public final MaterialTextView textViewMoodleDate;

  @NonNull
  public final MaterialTextView textViewMoodleStartTime;

  @NonNull
  public final MaterialTextView textViewType;

  @NonNull
  public final MaterialCardView titleCardView;

  @NonNull
  public final MaterialTextView titleTextView;

  /**
   * Arguments are positional, and most share the MaterialTextView, AppCompatImageView or
   * MaterialCardView types. Reordering parameters here, or arguments at the call in bind, still
   * compiles but silently binds views to the wrong fields.
   */
  private MoodleTimelineDetailsLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCardView campusCardView, @NonNull AppCompatImageView campusImageView,
      @NonNull AppCompatImageView iconType,
      @NonNull LinearLayoutCompat linearLayoutMoodleDateTimeContainer,
      @NonNull MaterialTextView moodleTimelineDetailContentCourseAssignmentErrorMsg,
      @NonNull MaterialCardView moodleTimelineDetailCourseAssignmentCard,
      @NonNull ConstraintLayout moodleTimelineDetailCourseAssignmentCardContent,
      @NonNull MaterialTextView moodleTimelineDetailCourseAssignmentContent,
      @NonNull AppCompatImageView moodleTimelineDetailCourseAssignmentDueOnIcon,
      @NonNull MaterialTextView moodleTimelineDetailCourseAssignmentDueOnText,
      @NonNull Chip moodleTimelineDetailCourseAssignmentStatusGraded,
      @NonNull Chip moodleTimelineDetailCourseAssignmentStatusSubmitted,
      @NonNull MaterialTextView moodleTimelineDetailCourseAssignmentTitle,
      @NonNull MaterialCardView moodleTimelineDetailCourseCardView,
      @NonNull AppCompatImageView moodleTimelineDetailCourseCategoryIcon,
      @NonNull MaterialTextView moodleTimelineDetailCourseCategoryText,
      @NonNull MaterialTextView moodleTimelineDetailCourseContent,
      @NonNull AppCompatImageView moodleTimelineDetailCourseEndIcon,
      @NonNull AppCompatImageView moodleTimelineDetailCourseStartIcon,
      @NonNull MaterialTextView moodleTimelineDetailCourseStartText,
      @NonNull MaterialTextView moodleTimelineDetailCourseTitle,
      @NonNull MaterialCardView openAssignmentCardView,
      @NonNull AppCompatImageView openAssignmentEndIcon,
      @NonNull AppCompatImageView openAssignmentStartIcon,
      @NonNull MaterialTextView openAssignmentText, @NonNull MaterialTextView textViewMoodleDate,
      @NonNull MaterialTextView textViewMoodleStartTime, @NonNull MaterialTextView textViewType,
      @NonNull MaterialCardView titleCardView, @NonNull MaterialTextView titleTextView) {
    this.rootView = rootView;
    this.campusCardView = campusCardView;
    this.campusImageView = campusImageView;
    this.iconType = iconType;
    this.linearLayoutMoodleDateTimeContainer = linearLayoutMoodleDateTimeContainer;
    this.moodleTimelineDetailContentCourseAssignmentErrorMsg = moodleTimelineDetailContentCourseAssignmentErrorMsg;
    this.moodleTimelineDetailCourseAssignmentCard = moodleTimelineDetailCourseAssignmentCard;
    this.moodleTimelineDetailCourseAssignmentCardContent = moodleTimelineDetailCourseAssignmentCardContent;
    this.moodleTimelineDetailCourseAssignmentContent = moodleTimelineDetailCourseAssignmentContent;
    this.moodleTimelineDetailCourseAssignmentDueOnIcon = moodleTimelineDetailCourseAssignmentDueOnIcon;
    this.moodleTimelineDetailCourseAssignmentDueOnText = moodleTimelineDetailCourseAssignmentDueOnText;
    this.moodleTimelineDetailCourseAssignmentStatusGraded = moodleTimelineDetailCourseAssignmentStatusGraded;
    this.moodleTimelineDetailCourseAssignmentStatusSubmitted = moodleTimelineDetailCourseAssignmentStatusSubmitted;
    this.moodleTimelineDetailCourseAssignmentTitle = moodleTimelineDetailCourseAssignmentTitle;
    this.moodleTimelineDetailCourseCardView = moodleTimelineDetailCourseCardView;
    this.moodleTimelineDetailCourseCategoryIcon = moodleTimelineDetailCourseCategoryIcon;
    this.moodleTimelineDetailCourseCategoryText = moodleTimelineDetailCourseCategoryText;
    this.moodleTimelineDetailCourseContent = moodleTimelineDetailCourseContent;
    this.moodleTimelineDetailCourseEndIcon = moodleTimelineDetailCourseEndIcon;
    this.moodleTimelineDetailCourseStartIcon = moodleTimelineDetailCourseStartIcon;
    this.moodleTimelineDetailCourseStartText = moodleTimelineDetailCourseStartText;
    this.moodleTimelineDetailCourseTitle = moodleTimelineDetailCourseTitle;
    this.openAssignmentCardView = openAssignmentCardView;
    this.openAssignmentEndIcon = openAssignmentEndIcon;
    this.openAssignmentStartIcon = openAssignmentStartIcon;
    this.openAssignmentText = openAssignmentText;
    this.textViewMoodleDate = textViewMoodleDate;
    this.textViewMoodleStartTime = textViewMoodleStartTime;
    this.textViewType = textViewType;
    this.titleCardView = titleCardView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Overrides the ViewBinding method with a narrower return type, so callers get a
    // NestedScrollView rather than a plain View.
    return rootView;
  }

  @NonNull
  public static MoodleTimelineDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodleTimelineDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, still supplies layout params, and
    // inflate returns the layout's own root instead of the parent, which is the view bind expects.
    // Attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.moodle_timeline_details_layout, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodleTimelineDetailsLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that failed.
      // For example, if campus_card_view is found but campus_image_view is not, id ends as
      // R.id.campus_image_view.
      id = R.id.campus_card_view;
      // findChildViewById is generic, and its result is cast to the declared variable type at this
      // assignment. A view with this ID but a different class therefore throws ClassCastException
      // rather than returning null.
      MaterialCardView campusCardView = ViewBindings.findChildViewById(rootView, id);
      if (campusCardView == null) {
        break missingId;
      }

      // Each block repeats three steps: record the ID, look the view up, and break on null. A new
      // required view needs such a block, a field, a constructor parameter and a place in the
      // final constructor call.
      id = R.id.campus_image_view;
      AppCompatImageView campusImageView = ViewBindings.findChildViewById(rootView, id);
      if (campusImageView == null) {
        break missingId;
      }

      id = R.id.icon_type;
      AppCompatImageView iconType = ViewBindings.findChildViewById(rootView, id);
      if (iconType == null) {
        break missingId;
      }

      id = R.id.linear_layout_moodle_date_time_container;
      LinearLayoutCompat linearLayoutMoodleDateTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMoodleDateTimeContainer == null) {
        break missingId;
      }

      id = R.id.moodle_timeline_detail_content_course_assignment_error_msg;
      MaterialTextView moodleTimelineDetailContentCourseAssignmentErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (moodleTimelineDetailContentCourseAssignmentErrorMsg == null) {
        break missingId;
      }

      id = R.id.moodle_timeline_detail_course_assignment_card;
      MaterialCardView moodleTimelineDetailCourseAssignmentCard = ViewBindings.findChildViewById(rootView, id);
      if (moodleTimelineDetailCourseAssignmentCard == null) {
        break missingId;
      }

      id = R.id.moodle_timeline_detail_course_assignment_card_content;
      ConstraintLayout moodleTimelineDetailCourseAssignmentCardContent = ViewBindings.findChildViewById(rootView, id);
      if (moodleTimelineDetailCourseAssignmentCardContent == null) {
        break missingId;
      }

      id = R.id.moodle_timeline_detail_course_assignment_content;
      MaterialTextView moodleTimelineDetailCourseAssignmentContent = ViewBindings.findChildViewById(rootView, id);
      if (moodleTimelineDetailCourseAssignmentContent == null) {
        break missingId;
      }

      id = R.id.moodle_timeline_detail_course_assignment_due_on_icon;
      AppCompatImageView moodleTimelineDetailCourseAssignmentDueOnIcon = ViewBindings.findChildViewById(rootView, id);
      if (moodleTimelineDetailCourseAssignmentDueOnIcon == null) {
        break missingId;
      }

      id = R.id.moodle_timeline_detail_course_assignment_due_on_text;
      MaterialTextView moodleTimelineDetailCourseAssignmentDueOnText = ViewBindings.findChildViewById(rootView, id);
      if (moodleTimelineDetailCourseAssignmentDueOnText == null) {
        break missingId;
      }

      id = R.id.moodle_timeline_detail_course_assignment_status_graded;
      Chip moodleTimelineDetailCourseAssignmentStatusGraded = ViewBindings.findChildViewById(rootView, id);
      if (moodleTimelineDetailCourseAssignmentStatusGraded == null) {
        break missingId;
      }

      id = R.id.moodle_timeline_detail_course_assignment_status_submitted;
      Chip moodleTimelineDetailCourseAssignmentStatusSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (moodleTimelineDetailCourseAssignmentStatusSubmitted == null) {
        break missingId;
      }

      id = R.id.moodle_timeline_detail_course_assignment_title;
      MaterialTextView moodleTimelineDetailCourseAssignmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (moodleTimelineDetailCourseAssignmentTitle == null) {
        break missingId;
      }

      id = R.id.moodle_timeline_detail_course_card_view;
      MaterialCardView moodleTimelineDetailCourseCardView = ViewBindings.findChildViewById(rootView, id);
      if (moodleTimelineDetailCourseCardView == null) {
        break missingId;
      }

      id = R.id.moodle_timeline_detail_course_category_icon;
      AppCompatImageView moodleTimelineDetailCourseCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (moodleTimelineDetailCourseCategoryIcon == null) {
        break missingId;
      }

      id = R.id.moodle_timeline_detail_course_category_text;
      MaterialTextView moodleTimelineDetailCourseCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (moodleTimelineDetailCourseCategoryText == null) {
        break missingId;
      }

      id = R.id.moodle_timeline_detail_course_content;
      MaterialTextView moodleTimelineDetailCourseContent = ViewBindings.findChildViewById(rootView, id);
      if (moodleTimelineDetailCourseContent == null) {
        break missingId;
      }

      id = R.id.moodle_timeline_detail_course_end_icon;
      AppCompatImageView moodleTimelineDetailCourseEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (moodleTimelineDetailCourseEndIcon == null) {
        break missingId;
      }

      id = R.id.moodle_timeline_detail_course_start_icon;
      AppCompatImageView moodleTimelineDetailCourseStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (moodleTimelineDetailCourseStartIcon == null) {
        break missingId;
      }

      id = R.id.moodle_timeline_detail_course_start_text;
      MaterialTextView moodleTimelineDetailCourseStartText = ViewBindings.findChildViewById(rootView, id);
      if (moodleTimelineDetailCourseStartText == null) {
        break missingId;
      }

      id = R.id.moodle_timeline_detail_course_title;
      MaterialTextView moodleTimelineDetailCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (moodleTimelineDetailCourseTitle == null) {
        break missingId;
      }

      // The lookups run in alphabetical order of ID name. When several views are missing, only the
      // first of them in this order is reported, and restoring it may expose the next one on the
      // following run.
      id = R.id.open_assignment_card_view;
      MaterialCardView openAssignmentCardView = ViewBindings.findChildViewById(rootView, id);
      if (openAssignmentCardView == null) {
        break missingId;
      }

      id = R.id.open_assignment_end_icon;
      AppCompatImageView openAssignmentEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (openAssignmentEndIcon == null) {
        break missingId;
      }

      id = R.id.open_assignment_start_icon;
      AppCompatImageView openAssignmentStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (openAssignmentStartIcon == null) {
        break missingId;
      }

      id = R.id.open_assignment_text;
      MaterialTextView openAssignmentText = ViewBindings.findChildViewById(rootView, id);
      if (openAssignmentText == null) {
        break missingId;
      }

      id = R.id.text_view_moodle_date;
      MaterialTextView textViewMoodleDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoodleDate == null) {
        break missingId;
      }

      id = R.id.text_view_moodle_start_time;
      MaterialTextView textViewMoodleStartTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoodleStartTime == null) {
        break missingId;
      }

      id = R.id.text_view_type;
      MaterialTextView textViewType = ViewBindings.findChildViewById(rootView, id);
      if (textViewType == null) {
        break missingId;
      }

      id = R.id.title_card_view;
      MaterialCardView titleCardView = ViewBindings.findChildViewById(rootView, id);
      if (titleCardView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only after all 30 lookups succeed. The cast assumes the root is a
      // NestedScrollView; any other root class throws ClassCastException here.
      return new MoodleTimelineDetailsLayoutBinding((NestedScrollView) rootView, campusCardView,
          campusImageView, iconType, linearLayoutMoodleDateTimeContainer,
          moodleTimelineDetailContentCourseAssignmentErrorMsg,
          moodleTimelineDetailCourseAssignmentCard, moodleTimelineDetailCourseAssignmentCardContent,
          moodleTimelineDetailCourseAssignmentContent, moodleTimelineDetailCourseAssignmentDueOnIcon,
          moodleTimelineDetailCourseAssignmentDueOnText, moodleTimelineDetailCourseAssignmentStatusGraded,
          moodleTimelineDetailCourseAssignmentStatusSubmitted, moodleTimelineDetailCourseAssignmentTitle,
          moodleTimelineDetailCourseCardView, moodleTimelineDetailCourseCategoryIcon,
          moodleTimelineDetailCourseCategoryText, moodleTimelineDetailCourseContent,
          moodleTimelineDetailCourseEndIcon, moodleTimelineDetailCourseStartIcon,
          moodleTimelineDetailCourseStartText, moodleTimelineDetailCourseTitle, openAssignmentCardView,
          openAssignmentEndIcon, openAssignmentStartIcon, openAssignmentText, textViewMoodleDate,
          textViewMoodleStartTime, textViewType, titleCardView, titleTextView);
    }
    // Reached only through a break, so id is the first ID in lookup order that was not found. For
    // example, if only title_text_view is missing, every earlier check passes and the message ends
    // in id/title_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of bind and inflate are not forced
    // to catch it. The message carries the full resource name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
