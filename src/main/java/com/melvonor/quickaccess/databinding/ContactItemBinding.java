/*
 * Binds the contact list item layout, a card view root holding an image and two text views, to
 * typed final fields. The inflate overloads inflate the layout and hand its root to bind. bind can
 * also be called directly on an already inflated root; it looks up each child by id and throws if
 * any is absent, so a returned binding always has every field set.
 */
package com.melvonor.quickaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.quickaccess.R;
import com.google.android.material.card.MaterialCardView;

public final class ContactItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as the private root; bind assigns it by casting the root, because a child lookup
   * does not match the root's own id.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView contactImageItem;

  @NonNull
  public final TextView contactSubtitleItem;

  @NonNull
  public final TextView contactTitleItem;

  private ContactItemBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardView,
      @NonNull ImageView contactImageItem, @NonNull TextView contactSubtitleItem,
      @NonNull TextView contactTitleItem) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contactImageItem = contactImageItem;
    this.contactSubtitleItem = contactSubtitleItem;
    this.contactTitleItem = contactTitleItem;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the parent only supplies layout parameters and
    // the call returns the item root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException before any missing-id check.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // Lookups run in the order image, subtitle, title. If several are absent, the exception
      // reports the first in this order, since id is overwritten only just before each lookup.
      id = R.id.contact_image_item;
      ImageView contactImageItem = ViewBindings.findChildViewById(rootView, id);
      if (contactImageItem == null) {
        break missingId;
      }

      id = R.id.contact_subtitle_item;
      TextView contactSubtitleItem = ViewBindings.findChildViewById(rootView, id);
      if (contactSubtitleItem == null) {
        break missingId;
      }

      id = R.id.contact_title_item;
      TextView contactTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (contactTitleItem == null) {
        break missingId;
      }

      return new ContactItemBinding((MaterialCardView) rootView, cardView, contactImageItem,
          contactSubtitleItem, contactTitleItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
