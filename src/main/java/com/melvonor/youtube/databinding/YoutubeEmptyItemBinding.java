/*
 * Wraps the empty-list card layout in a typed holder that exposes its one text child as a field.
 * Both inflate overloads build the view tree and pass it to bind, which finds the child once and
 * keeps it alongside the card root that getRoot returns.
 */
package com.melvonor.youtube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.youtube.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class YoutubeEmptyItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView title;

  private YoutubeEmptyItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated card gets no container layout parameters and is never
   * attached.
   */
  @NonNull
  public static YoutubeEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoutubeEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding the view by hand keeps root as the card itself
    // rather than the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.youtube_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return YoutubeEmptyItemBinding.bind(root);
  }

  @NonNull
  public static YoutubeEmptyItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView fails here with ClassCastException, after the title
      // lookup has succeeded.
      return new YoutubeEmptyItemBinding((MaterialCardView) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
