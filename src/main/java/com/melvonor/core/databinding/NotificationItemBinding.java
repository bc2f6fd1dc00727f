/*
 * Binds notification_item, a MaterialCardView row holding date, hour, title, description and type
 * texts, two delimiter texts and a type icon, each exposed as a public final field. Inflation goes
 * through bind, which casts the root as the card and then resolves the eight child views one after
 * another in a fixed order. The first absent view stops the sequence and is reported by its
 * resource name in a NullPointerException; views after it are not looked up. The card appears
 * twice in the binding, once as the root and once as notificationCenterCard.
 */
package com.melvonor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.core.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class NotificationItemBinding implements ViewBinding {
  private final MaterialCardView rootView;

  /**
   * Holds the same object as the private root, so this field and getRoot() are interchangeable.
   */
  public final MaterialCardView notificationCenterCard;

  public final MaterialTextView notificationCenterDate;

  public final MaterialTextView notificationCenterDateDelimiter;

  public final MaterialTextView notificationCenterDescription;

  public final MaterialTextView notificationCenterHour;

  public final MaterialTextView notificationCenterTitle;

  public final MaterialTextView notificationCenterType;

  public final MaterialTextView notificationCenterTypeDelimiter;

  public final AppCompatImageView notificationCenterTypeIcon;

  /**
   * Takes the root and the card as separate arguments even though bind passes the same view for
   * both.
   */
  private NotificationItemBinding(MaterialCardView rootView,
      MaterialCardView notificationCenterCard, MaterialTextView notificationCenterDate,
      MaterialTextView notificationCenterDateDelimiter,
      MaterialTextView notificationCenterDescription, MaterialTextView notificationCenterHour,
      MaterialTextView notificationCenterTitle, MaterialTextView notificationCenterType,
      MaterialTextView notificationCenterTypeDelimiter,
      AppCompatImageView notificationCenterTypeIcon) {
    this.rootView = rootView;
    this.notificationCenterCard = notificationCenterCard;
    this.notificationCenterDate = notificationCenterDate;
    this.notificationCenterDateDelimiter = notificationCenterDateDelimiter;
    this.notificationCenterDescription = notificationCenterDescription;
    this.notificationCenterHour = notificationCenterHour;
    this.notificationCenterTitle = notificationCenterTitle;
    this.notificationCenterType = notificationCenterType;
    this.notificationCenterTypeDelimiter = notificationCenterTypeDelimiter;
    this.notificationCenterTypeIcon = notificationCenterTypeIcon;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static NotificationItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, the row gets layout params from the parent but is not
   * added to it. With true, it is added at once through addView.
   */
  public static NotificationItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NotificationItemBinding bind(View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The card is taken straight from the root by a cast, not by id lookup. So no id is set
      // before it, and a wrong root type fails with ClassCastException rather than with the
      // missing-view message.
      MaterialCardView notificationCenterCard = (MaterialCardView) rootView;

      // Lookups run in this fixed order. For example, if the date and its delimiter exist but the
      // description does not, id is left at R.id.notification_center_description and the message
      // names it, while hour through icon are never searched.
      id = R.id.notification_center_date;
      MaterialTextView notificationCenterDate = ViewBindings.findChildViewById(rootView, id);
      if (notificationCenterDate == null) {
        break missingId;
      }

      id = R.id.notification_center_date_delimiter;
      MaterialTextView notificationCenterDateDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (notificationCenterDateDelimiter == null) {
        break missingId;
      }

      id = R.id.notification_center_description;
      MaterialTextView notificationCenterDescription = ViewBindings.findChildViewById(rootView, id);
      if (notificationCenterDescription == null) {
        break missingId;
      }

      id = R.id.notification_center_hour;
      MaterialTextView notificationCenterHour = ViewBindings.findChildViewById(rootView, id);
      if (notificationCenterHour == null) {
        break missingId;
      }

      id = R.id.notification_center_title;
      MaterialTextView notificationCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationCenterTitle == null) {
        break missingId;
      }

      id = R.id.notification_center_type;
      MaterialTextView notificationCenterType = ViewBindings.findChildViewById(rootView, id);
      if (notificationCenterType == null) {
        break missingId;
      }

      id = R.id.notification_center_type_delimiter;
      MaterialTextView notificationCenterTypeDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (notificationCenterTypeDelimiter == null) {
        break missingId;
      }

      id = R.id.notification_center_type_icon;
      AppCompatImageView notificationCenterTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationCenterTypeIcon == null) {
        break missingId;
      }

      return new NotificationItemBinding((MaterialCardView) rootView, notificationCenterCard,
          notificationCenterDate, notificationCenterDateDelimiter, notificationCenterDescription,
          notificationCenterHour, notificationCenterTitle, notificationCenterType,
          notificationCenterTypeDelimiter, notificationCenterTypeIcon);
    }
    // id is definitely assigned here because every break follows an assignment. getResourceName
    // turns it into package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
