/*
 * Binds the event card layout: a Material card root holding two image views and two text views,
 * exposed as public fields. Inflate builds the card from its layout resource and hands it to bind.
 * Bind checks the four children in a fixed order and throws on the first one absent, so a returned
 * binding always has every field set.
 */
package com.melvonor.gouvinb.dayview2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.gouvinb.dayview2.R;
import com.google.android.material.card.MaterialCardView;

public final class EventBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView color;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatImageView linkVisio;

  @NonNull
  public final AppCompatTextView title;

  private EventBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatImageView color,
      @NonNull AppCompatTextView content, @NonNull AppCompatImageView linkVisio,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.color = color;
    this.content = content;
    this.linkVisio = linkVisio;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against the parent for its layout params but attaches only by hand, and only when
    // attachToParent is true; parent must then not be null.
    View root = inflater.inflate(R.layout.event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup; the labeled block breaks out with it still set to the
    // missing one.
    int id;
    missingId: {
      id = R.id.color;
      AppCompatImageView color = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.link_visio;
      AppCompatImageView linkVisio = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (linkVisio == null) {
        break missingId;
      }

      // Title is checked last, so if both color and title are absent the message names color.
      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the layout root to be a MaterialCardView; any other root type fails here
      // with ClassCastException.
      return new EventBinding((MaterialCardView) rootView, color, content, linkVisio, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
