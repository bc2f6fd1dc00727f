/*
 * Binds notifications_layout: a ConstraintLayout root with a MaterialCardView and a RecyclerView,
 * both public final fields. bind looks up the card and then the list, and both are required. The
 * first missing one is reported by resource name in a NullPointerException.
 */
package com.melvonor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.core.R;
import com.google.android.material.card.MaterialCardView;

public final class NotificationsLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Looked up by empty_card_view. bind requires it to be present, even though nothing here decides
   * when it is shown.
   */
  public final MaterialCardView emptyCardView;

  public final RecyclerView recyclerView;

  private NotificationsLayoutBinding(ConstraintLayout rootView,
      MaterialCardView emptyCardView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyCardView = emptyCardView;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static NotificationsLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NotificationsLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent to the inflater only shapes the layout params; attachment, if requested,
    // happens through addView.
    View root = inflater.inflate(R.layout.notifications_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NotificationsLayoutBinding bind(View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The card is checked first, so a layout lacking both views reports empty_card_view and
      // never searches for recycler_view.
      id = R.id.empty_card_view;
      MaterialCardView emptyCardView = ViewBindings.findChildViewById(rootView, id);
      if (emptyCardView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new NotificationsLayoutBinding((ConstraintLayout) rootView, emptyCardView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
