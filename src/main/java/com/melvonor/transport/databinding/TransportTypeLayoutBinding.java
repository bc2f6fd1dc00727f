/*
 * Binds transport_type_layout, a ConstraintLayout root holding a MaterialCardView and a
 * RecyclerView. bind, reached from either inflate overload, looks up both in order and throws
 * naming the first absent one. Which of the two is shown, and the list's adapter, are left to
 * callers.
 */
package com.melvonor.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.transport.R;
import com.google.android.material.card.MaterialCardView;

/**
 * A view binding holding the views in {@link R.layout#transport_type_layout}
 * layout.
 */
public final class TransportTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView emptyTextCardView;

  @NonNull
  public final RecyclerView recyclerView;

  private TransportTypeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView emptyTextCardView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyTextCardView = emptyTextCardView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransportTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params are built from the root's layout attributes until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransportTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the ConstraintLayout root. If attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.transport_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransportTypeLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // If both views are missing, the message names empty_text_card_view, because it is checked
    // first.
    missingId: {
      id = R.id.empty_text_card_view;
      MaterialCardView emptyTextCardView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextCardView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new TransportTypeLayoutBinding((ConstraintLayout) rootView, emptyTextCardView,
          recyclerView);
    }
    // Resource name of the missing id, of the form package:id/entry, used in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
