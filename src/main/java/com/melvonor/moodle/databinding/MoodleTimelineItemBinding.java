/*
 * Binds the views of the moodle_timeline_item layout to typed fields, so callers reach each child
 * without looking it up themselves. Callers get an instance from inflate, which inflates the
 * layout and hands the new root to bind, or from bind directly on a view that is already inflated.
 * bind resolves every required child by id and throws a NullPointerException naming the first id
 * it cannot find, so a returned binding holds only non-null references. Each field is fixed at
 * construction, and the instance keeps no other state.
 */
package com.melvonor.moodle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.moodle.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class MoodleTimelineItemBinding implements ViewBinding {
  /**
   * Card returned by getRoot; the same object is also exposed as moodleTimelineItemCard.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView collapsingImage;

  /**
   * Same object as the root: bind casts the root view instead of looking this card up by id.
   */
  @NonNull
  public final MaterialCardView moodleTimelineItemCard;

  @NonNull
  public final MaterialTextView moodleTimelineItemCourseTitle;

  @NonNull
  public final AppCompatImageView moodleTimelineItemHourOfDayIcon;

  @NonNull
  public final MaterialTextView moodleTimelineItemHourOfDayText;

  @NonNull
  public final AppCompatImageView moodleTimelineItemKindIcon;

  @NonNull
  public final MaterialTextView moodleTimelineItemKindText;

  @NonNull
  public final MaterialTextView moodleTimelineItemTitle;

  @NonNull
  public final MaterialButton moodleTimelineItemUrl;

  private MoodleTimelineItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView collapsingImage, @NonNull MaterialCardView moodleTimelineItemCard,
      @NonNull MaterialTextView moodleTimelineItemCourseTitle,
      @NonNull AppCompatImageView moodleTimelineItemHourOfDayIcon,
      @NonNull MaterialTextView moodleTimelineItemHourOfDayText,
      @NonNull AppCompatImageView moodleTimelineItemKindIcon,
      @NonNull MaterialTextView moodleTimelineItemKindText,
      @NonNull MaterialTextView moodleTimelineItemTitle,
      @NonNull MaterialButton moodleTimelineItemUrl) {
    // The constructor is private, so bind creates every instance, and only after all of its
    // lookups have succeeded.
    this.rootView = rootView;
    this.collapsingImage = collapsingImage;
    this.moodleTimelineItemCard = moodleTimelineItemCard;
    this.moodleTimelineItemCourseTitle = moodleTimelineItemCourseTitle;
    this.moodleTimelineItemHourOfDayIcon = moodleTimelineItemHourOfDayIcon;
    this.moodleTimelineItemHourOfDayText = moodleTimelineItemHourOfDayText;
    this.moodleTimelineItemKindIcon = moodleTimelineItemKindIcon;
    this.moodleTimelineItemKindText = moodleTimelineItemKindText;
    this.moodleTimelineItemTitle = moodleTimelineItemTitle;
    this.moodleTimelineItemUrl = moodleTimelineItemUrl;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodleTimelineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the view stays detached, and the root's XML layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodleTimelineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards. This returns the layout
    // root itself rather than the parent, which bind needs in order to cast it to
    // MaterialCardView.
    View root = inflater.inflate(R.layout.moodle_timeline_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodleTimelineItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return below, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.collapsing_image;
      AppCompatImageView collapsingImage = ViewBindings.findChildViewById(rootView, id);
      if (collapsingImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a MaterialCardView.
      MaterialCardView moodleTimelineItemCard = (MaterialCardView) rootView;

      id = R.id.moodle_timeline_item_course_title;
      MaterialTextView moodleTimelineItemCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (moodleTimelineItemCourseTitle == null) {
        break missingId;
      }

      id = R.id.moodle_timeline_item_hour_of_day_icon;
      AppCompatImageView moodleTimelineItemHourOfDayIcon = ViewBindings.findChildViewById(rootView, id);
      if (moodleTimelineItemHourOfDayIcon == null) {
        break missingId;
      }

      id = R.id.moodle_timeline_item_hour_of_day_text;
      MaterialTextView moodleTimelineItemHourOfDayText = ViewBindings.findChildViewById(rootView, id);
      if (moodleTimelineItemHourOfDayText == null) {
        break missingId;
      }

      id = R.id.moodle_timeline_item_kind_icon;
      AppCompatImageView moodleTimelineItemKindIcon = ViewBindings.findChildViewById(rootView, id);
      if (moodleTimelineItemKindIcon == null) {
        break missingId;
      }

      id = R.id.moodle_timeline_item_kind_text;
      MaterialTextView moodleTimelineItemKindText = ViewBindings.findChildViewById(rootView, id);
      if (moodleTimelineItemKindText == null) {
        break missingId;
      }

      id = R.id.moodle_timeline_item_title;
      MaterialTextView moodleTimelineItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (moodleTimelineItemTitle == null) {
        break missingId;
      }

      id = R.id.moodle_timeline_item_url;
      MaterialButton moodleTimelineItemUrl = ViewBindings.findChildViewById(rootView, id);
      if (moodleTimelineItemUrl == null) {
        break missingId;
      }

      // Reached only when all eight lookups have returned non-null views.
      return new MoodleTimelineItemBinding((MaterialCardView) rootView, collapsingImage,
          moodleTimelineItemCard, moodleTimelineItemCourseTitle, moodleTimelineItemHourOfDayIcon,
          moodleTimelineItemHourOfDayText, moodleTimelineItemKindIcon, moodleTimelineItemKindText,
          moodleTimelineItemTitle, moodleTimelineItemUrl);
    }
    // Example: if only the title view is absent, the first six lookups pass and id is
    // R.id.moodle_timeline_item_title. The message then ends with that id's full resource name
    // from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
