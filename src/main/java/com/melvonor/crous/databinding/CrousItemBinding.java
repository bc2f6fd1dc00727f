/*
 * Holds typed references to the views of the crous_item layout, a card with a schedule text, a
 * title text, favorite and place buttons and an image, so callers do not repeat lookups by id.
 * Either inflate method inflates R.layout.crous_item and hands the root to bind, and bind can also
 * be called on a view that is already inflated. bind looks up the five children in a fixed order
 * and builds the binding only when all of them exist. Otherwise it throws a NullPointerException
 * naming the first id it could not find.
 */
package com.melvonor.crous.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.crous.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CrousItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind passes the same card object for both this field and
   * crousCard.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView crousCard;

  @NonNull
  public final MaterialTextView crousSchedule;

  @NonNull
  public final MaterialTextView crousTitle;

  @NonNull
  public final MaterialButton favoriteRestaurant;

  @NonNull
  public final AppCompatImageView imageRestaurant;

  @NonNull
  public final MaterialButton placeRestaurant;

  private CrousItemBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView crousCard,
      @NonNull MaterialTextView crousSchedule, @NonNull MaterialTextView crousTitle,
      @NonNull MaterialButton favoriteRestaurant, @NonNull AppCompatImageView imageRestaurant,
      @NonNull MaterialButton placeRestaurant) {
    this.rootView = rootView;
    this.crousCard = crousCard;
    this.crousSchedule = crousSchedule;
    this.crousTitle = crousTitle;
    this.favoriteRestaurant = favoriteRestaurant;
    this.imageRestaurant = imageRestaurant;
    this.placeRestaurant = placeRestaurant;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is never attached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static CrousItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrousItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the card itself rather than the
    // parent, while a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.crous_item, parent, false);
    // A true attachToParent requires a non-null parent, because the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrousItemBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break out of the missingId block it names
    // the view that was absent.
    int id;
    missingId: {
      // The root is itself the card, so it is cast rather than searched; a root of any other type
      // throws ClassCastException here.
      MaterialCardView crousCard = (MaterialCardView) rootView;

      id = R.id.crous_schedule;
      // findChildViewById searches the root's descendants; a null result skips the remaining
      // lookups and goes to the error path.
      MaterialTextView crousSchedule = ViewBindings.findChildViewById(rootView, id);
      if (crousSchedule == null) {
        break missingId;
      }

      id = R.id.crous_title;
      MaterialTextView crousTitle = ViewBindings.findChildViewById(rootView, id);
      if (crousTitle == null) {
        break missingId;
      }

      id = R.id.favorite_restaurant;
      MaterialButton favoriteRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (favoriteRestaurant == null) {
        break missingId;
      }

      id = R.id.image_restaurant;
      AppCompatImageView imageRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (imageRestaurant == null) {
        break missingId;
      }

      id = R.id.place_restaurant;
      MaterialButton placeRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (placeRestaurant == null) {
        break missingId;
      }

      return new CrousItemBinding((MaterialCardView) rootView, crousCard, crousSchedule, crousTitle,
          favoriteRestaurant, imageRestaurant, placeRestaurant);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
