/*
 * Wraps one inflated web_view_item card: the MaterialCardView root plus its description, image,
 * icon and title views. inflate loads the layout and passes its root to bind. bind looks up each
 * child by id and builds the binding only if all four are found. Otherwise it throws, naming the
 * first id it could not find.
 */
package com.melvonor.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.webview.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class WebViewItemBinding implements ViewBinding {
  private final MaterialCardView rootView;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for it.
   */
  public final MaterialCardView cardView;

  public final MaterialTextView description;

  public final ShapeableImageView imageView;

  public final ImageView imageViewIcon;

  public final MaterialTextView title;

  private WebViewItemBinding(MaterialCardView rootView, MaterialCardView cardView,
      MaterialTextView description, ShapeableImageView imageView,
      ImageView imageViewIcon, MaterialTextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.description = description;
    this.imageView = imageView;
    this.imageViewIcon = imageViewIcon;
    this.title = title;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static WebViewItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WebViewItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the item's own root, and it is added to parent
    // afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.web_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WebViewItemBinding bind(View rootView) {
    int id;
    missingId: {
      // The root needs no lookup, so its cast comes before the labeled checks. A root that is not
      // a card fails with ClassCastException, not with the missing-id message.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // Each lookup sets id before searching, so a break leaves the failing id behind. The checks
      // run in order: description, image view, icon, then title.
      id = R.id.description;
      MaterialTextView description = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image_view;
      ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.image_view_icon;
      ImageView imageViewIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new WebViewItemBinding((MaterialCardView) rootView, cardView, description, imageView,
          imageViewIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
