/*
 * Binds a quick access list item: a card root holding a title and three buttons for location, mail
 * and phone. The inflate overloads create the item view and pass its root to bind. bind casts the
 * root, then resolves the four children by id in a fixed order and constructs the binding only if
 * all are found. cardView and the private root refer to the same view.
 */
package com.melvonor.quickaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.quickaccess.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class QuickaccessItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView; it is assigned by casting the root because findChildViewById does not
   * match the root's own id.
   */
  @NonNull
  public final MaterialCardView cardView;

  /**
   * The three buttons are separate fields, and this class attaches no listeners, so any click
   * handling is set by whoever holds the binding.
   */
  @NonNull
  public final MaterialButton quickaccessLocationButtonItem;

  @NonNull
  public final MaterialButton quickaccessMailButtonItem;

  @NonNull
  public final MaterialButton quickaccessPhoneButtonItem;

  @NonNull
  public final MaterialTextView quickaccessTitleItem;

  private QuickaccessItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull MaterialButton quickaccessLocationButtonItem,
      @NonNull MaterialButton quickaccessMailButtonItem,
      @NonNull MaterialButton quickaccessPhoneButtonItem,
      @NonNull MaterialTextView quickaccessTitleItem) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.quickaccessLocationButtonItem = quickaccessLocationButtonItem;
    this.quickaccessMailButtonItem = quickaccessMailButtonItem;
    this.quickaccessPhoneButtonItem = quickaccessPhoneButtonItem;
    this.quickaccessTitleItem = quickaccessTitleItem;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickaccessItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the item without a parent, so its layout parameters are not derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickaccessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the item root itself. If
    // attachToParent is true, the root is added to parent afterwards, and parent must not be null.
    View root = inflater.inflate(R.layout.quickaccess_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickaccessItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Cast first: a root of another type fails with ClassCastException before any id is checked.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // Lookups go location, mail, phone, then title, and id keeps the id under lookup; if the
      // mail and title views were both missing, the message would name
      // quickaccess_mail_button_item.
      id = R.id.quickaccess_location_button_item;
      MaterialButton quickaccessLocationButtonItem = ViewBindings.findChildViewById(rootView, id);
      if (quickaccessLocationButtonItem == null) {
        break missingId;
      }

      id = R.id.quickaccess_mail_button_item;
      MaterialButton quickaccessMailButtonItem = ViewBindings.findChildViewById(rootView, id);
      if (quickaccessMailButtonItem == null) {
        break missingId;
      }

      id = R.id.quickaccess_phone_button_item;
      MaterialButton quickaccessPhoneButtonItem = ViewBindings.findChildViewById(rootView, id);
      if (quickaccessPhoneButtonItem == null) {
        break missingId;
      }

      id = R.id.quickaccess_title_item;
      MaterialTextView quickaccessTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (quickaccessTitleItem == null) {
        break missingId;
      }

      return new QuickaccessItemBinding((MaterialCardView) rootView, cardView,
          quickaccessLocationButtonItem, quickaccessMailButtonItem, quickaccessPhoneButtonItem,
          quickaccessTitleItem);
    }
    // Reached only via break, with id holding the missing view's id; its resource name, such as
    // package:id/quickaccess_title_item, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
