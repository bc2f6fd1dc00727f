/*
 * Wraps the planning_list_item card layout and exposes the card, a color image, two icon images
 * for the visio link and the LMS, a start-time text and a title. bind first takes the root itself
 * as the card, then resolves the five children in a fixed order. It throws a NullPointerException
 * naming the first missing ID and otherwise returns the binding. The inflate overloads only build
 * the tree and delegate to bind.
 */
package com.melvonor.planning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.planning.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class PlanningListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView: bind casts the root rather than searching for a child, so both fields
   * always refer to one view.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView color;

  @NonNull
  public final AppCompatImageView linkVisio;

  @NonNull
  public final AppCompatImageView lms;

  @NonNull
  public final MaterialTextView startTime;

  @NonNull
  public final MaterialTextView title;

  private PlanningListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull AppCompatImageView color,
      @NonNull AppCompatImageView linkVisio, @NonNull AppCompatImageView lms,
      @NonNull MaterialTextView startTime, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.color = color;
    this.linkVisio = linkVisio;
    this.lms = lms;
    this.startTime = startTime;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanningListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanningListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.planning_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanningListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a MaterialCardView throws
      // ClassCastException before a missing child could be reported.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.color;
      AppCompatImageView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.link_visio;
      AppCompatImageView linkVisio = ViewBindings.findChildViewById(rootView, id);
      if (linkVisio == null) {
        break missingId;
      }

      id = R.id.lms;
      AppCompatImageView lms = ViewBindings.findChildViewById(rootView, id);
      if (lms == null) {
        break missingId;
      }

      id = R.id.startTime;
      MaterialTextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      // R.id.title is also the ID looked up by the empty-list binding; the lookup only searches
      // under this root, so the two do not clash.
      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root appears twice, cast again as rootView and already held as cardView.
      return new PlanningListItemBinding((MaterialCardView) rootView, cardView, color, linkVisio,
          lms, startTime, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
