/*
 * Holds typed references to the detail dialog's views, including a nested binding for the included
 * card. inflate builds the layout unattached and forwards its root to bind. bind first finds the
 * include's root by id and binds it with DialogDetailDirectoryCardviewBinding.bind, so the card's
 * own views are checked as well; it then finds the picture. The first id it cannot find is named
 * in a NullPointerException.
 */
package com.melvonor.directory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.melvonor.directory.R;

/**
 * Views of dialog_detail_directory: the person's photo and the included card (dialog_detail_directory_cardview).
 */
public final class DialogDetailDirectoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This field is not a view but the card's own binding, built from the view found under
   * card_view_content; its getRoot is that view.
   */
  @NonNull
  public final DialogDetailDirectoryCardviewBinding cardViewContent;

  @NonNull
  public final ShapeableImageView detailDirectoryPicture;

  private DialogDetailDirectoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DialogDetailDirectoryCardviewBinding cardViewContent,
      @NonNull ShapeableImageView detailDirectoryPicture) {
    this.rootView = rootView;
    this.cardViewContent = cardViewContent;
    this.detailDirectoryPicture = detailDirectoryPicture;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetailDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always receives the layout's own root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_detail_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailDirectoryBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.card_view_content;
      // Looked up as a plain View because the nested bind does the cast to the card's root type.
      View cardViewContentView = ViewBindings.findChildViewById(rootView, id);
      if (cardViewContentView == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException when a view inside the card is
      // missing, before the picture is looked up, so the id in the message can belong to the card
      // layout.
      DialogDetailDirectoryCardviewBinding cardViewContent = DialogDetailDirectoryCardviewBinding.bind(cardViewContentView);

      id = R.id.detail_directory_picture;
      ShapeableImageView detailDirectoryPicture = ViewBindings.findChildViewById(rootView, id);
      if (detailDirectoryPicture == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException.
      return new DialogDetailDirectoryBinding((LinearLayoutCompat) rootView, cardViewContent, detailDirectoryPicture);
    }
    // For example, a missing picture leaves id at R.id.detail_directory_picture, and the message
    // ends in id/detail_directory_picture.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
