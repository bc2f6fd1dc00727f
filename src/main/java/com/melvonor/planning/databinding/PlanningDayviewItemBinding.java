/*
 * Binds planning_dayview_item, a FrameLayout holding a card with a color image, title and content
 * texts and two icon images. inflate inflates the layout and optionally attaches it. bind resolves
 * the six children by id in field order and either returns a binding holding all of them or throws
 * a NullPointerException naming the first id not found.
 */
package com.melvonor.planning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.planning.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class PlanningDayviewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up among the root FrameLayout's descendants, so this is a child card and never the
   * root.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView color;

  @NonNull
  public final MaterialTextView content;

  @NonNull
  public final AppCompatImageView linkVisio;

  @NonNull
  public final AppCompatImageView lms;

  @NonNull
  public final MaterialTextView title;

  private PlanningDayviewItemBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull AppCompatImageView color,
      @NonNull MaterialTextView content, @NonNull AppCompatImageView linkVisio,
      @NonNull AppCompatImageView lms, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.color = color;
    this.content = content;
    this.linkVisio = linkVisio;
    this.lms = lms;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanningDayviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanningDayviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the returned view as the item root,
    // which bind expects.
    View root = inflater.inflate(R.layout.planning_dayview_item, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanningDayviewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so the code after the block reports exactly the id that
    // failed; with cardView and color present but content absent, the message names R.id.content.
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.color;
      AppCompatImageView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.content;
      MaterialTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast comes after all six lookups, so a wrong root type only surfaces once every child
      // exists.
      return new PlanningDayviewItemBinding((FrameLayout) rootView, cardView, color, content,
          linkVisio, lms, title);
    }
    // getResourceName maps the id to a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
