/*
 * Wraps the list row layout in a typed holder with one field for each of its six text views, one
 * for the image view, and one for the card itself. Both inflate overloads build the row from its
 * layout resource and pass it to bind. bind collects the text views and the image in order and
 * constructs the holder only once all are found. The root card and cardView are the same view, so
 * getRoot and cardView are interchangeable.
 */
package com.melvonor.youtube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.youtube.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class YoutubeListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView: bind takes it from the root by cast rather than by an ID lookup.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialTextView youtubeContent;

  @NonNull
  public final AppCompatImageView youtubePicture;

  @NonNull
  public final MaterialTextView youtubeStart;

  @NonNull
  public final MaterialTextView youtubeTitle;

  @NonNull
  public final MaterialTextView youtubeType;

  @NonNull
  public final MaterialTextView youtubeUrl;

  @NonNull
  public final MaterialTextView youtubeViewcount;

  private YoutubeListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull MaterialTextView youtubeContent,
      @NonNull AppCompatImageView youtubePicture, @NonNull MaterialTextView youtubeStart,
      @NonNull MaterialTextView youtubeTitle, @NonNull MaterialTextView youtubeType,
      @NonNull MaterialTextView youtubeUrl, @NonNull MaterialTextView youtubeViewcount) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.youtubeContent = youtubeContent;
    this.youtubePicture = youtubePicture;
    this.youtubeStart = youtubeStart;
    this.youtubeTitle = youtubeTitle;
    this.youtubeType = youtubeType;
    this.youtubeUrl = youtubeUrl;
    this.youtubeViewcount = youtubeViewcount;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static YoutubeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row gets no container layout parameters; the three-argument
    // overload supplies them when given a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoutubeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the row root itself; when
    // attachToParent is true the root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.youtube_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return YoutubeListItemBinding.bind(root);
  }

  @NonNull
  public static YoutubeListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a MaterialCardView throws
      // ClassCastException rather than the missing-ID error below.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.youtube_content;
      MaterialTextView youtubeContent = ViewBindings.findChildViewById(rootView, id);
      if (youtubeContent == null) {
        break missingId;
      }

      id = R.id.youtube_picture;
      AppCompatImageView youtubePicture = ViewBindings.findChildViewById(rootView, id);
      if (youtubePicture == null) {
        break missingId;
      }

      id = R.id.youtube_start;
      MaterialTextView youtubeStart = ViewBindings.findChildViewById(rootView, id);
      if (youtubeStart == null) {
        break missingId;
      }

      id = R.id.youtube_title;
      MaterialTextView youtubeTitle = ViewBindings.findChildViewById(rootView, id);
      if (youtubeTitle == null) {
        break missingId;
      }

      id = R.id.youtube_type;
      MaterialTextView youtubeType = ViewBindings.findChildViewById(rootView, id);
      if (youtubeType == null) {
        break missingId;
      }

      id = R.id.youtube_url;
      MaterialTextView youtubeUrl = ViewBindings.findChildViewById(rootView, id);
      if (youtubeUrl == null) {
        break missingId;
      }

      id = R.id.youtube_viewcount;
      MaterialTextView youtubeViewcount = ViewBindings.findChildViewById(rootView, id);
      if (youtubeViewcount == null) {
        break missingId;
      }

      return new YoutubeListItemBinding((MaterialCardView) rootView, cardView, youtubeContent,
          youtubePicture, youtubeStart, youtubeTitle, youtubeType, youtubeUrl, youtubeViewcount);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, for example
    // com.melvonor.youtube:id/youtube_url when that view is absent, and that name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
