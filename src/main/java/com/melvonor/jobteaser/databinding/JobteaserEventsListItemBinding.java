/*
 * Binds the events list item layout, a card holding a chevron image and deadline, title and type
 * texts, to typed fields. Both inflate overloads end in bind. bind looks up each child by id in a
 * fixed order and builds the binding only when all four exist; otherwise it throws, naming the
 * first missing id.
 */
package com.melvonor.jobteaser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.jobteaser.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class JobteaserEventsListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView chevron;

  @NonNull
  public final MaterialTextView deadline;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView type;

  /**
   * Only bind calls this, and each field is set once here and is never null.
   */
  private JobteaserEventsListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView chevron, @NonNull MaterialTextView deadline,
      @NonNull MaterialTextView title, @NonNull MaterialTextView type) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.deadline = deadline;
    this.title = title;
    this.type = type;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static JobteaserEventsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobteaserEventsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because LayoutInflater would otherwise return the parent rather
    // than the card root that bind needs; passing parent still lets the root take its layout
    // params.
    View root = inflater.inflate(R.layout.jobteaser_events_list_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobteaserEventsListItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id still set.
    int id;
    missingId: {
      id = R.id.chevron;
      AppCompatImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.deadline;
      MaterialTextView deadline = ViewBindings.findChildViewById(rootView, id);
      if (deadline == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      MaterialTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new JobteaserEventsListItemBinding((MaterialCardView) rootView, chevron, deadline,
          title, type);
    }
    // Example: if chevron is found but deadline is missing, id is left as R.id.deadline, so the
    // message names deadline and title and type are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
