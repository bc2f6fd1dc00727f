/*
 * Holds typed references to the crous_item_empty layout, a card whose only looked-up child is a
 * text view. The inflate methods inflate that layout and pass the root to bind, which casts the
 * root to the card and requires the empty_text child, throwing a NullPointerException that names
 * the id if it is absent. getRoot returns the card.
 */
package com.melvonor.crous.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.crous.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CrousItemEmptyBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView emptyCard;

  @NonNull
  public final MaterialTextView emptyText;

  private CrousItemEmptyBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView emptyCard, @NonNull MaterialTextView emptyText) {
    this.rootView = rootView;
    this.emptyCard = emptyCard;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CrousItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrousItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.crous_item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrousItemEmptyBinding bind(@NonNull View rootView) {
    // The root is the card itself, so it is cast instead of looked up; a different root type
    // throws ClassCastException.
    MaterialCardView emptyCard = (MaterialCardView) rootView;

    int id = R.id.empty_text;
    MaterialTextView emptyText = ViewBindings.findChildViewById(rootView, id);
    // With only one required child there is no labelled block: a null lookup throws at once, with
    // the id's resource name in the message.
    if (emptyText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // emptyCard and rootView are the same object.
    return new CrousItemEmptyBinding((MaterialCardView) rootView, emptyCard, emptyText);
  }
}
