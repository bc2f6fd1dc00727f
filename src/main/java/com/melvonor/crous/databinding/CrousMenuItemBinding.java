/*
 * Holds typed references to the crous_menu_item layout, a constraint layout with a date text and a
 * nested RecyclerView. The inflate methods inflate the layout and hand the root to bind, which
 * looks up date_menu and then recycler_menu. It returns a binding only if both exist, and
 * otherwise throws a NullPointerException naming the first absent id.
 */
package com.melvonor.crous.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.crous.R;
import com.google.android.material.textview.MaterialTextView;

public final class CrousMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView dateMenu;

  @NonNull
  public final RecyclerView recyclerMenu;

  private CrousMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView dateMenu, @NonNull RecyclerView recyclerMenu) {
    this.rootView = rootView;
    this.dateMenu = dateMenu;
    this.recyclerMenu = recyclerMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrousMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrousMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.crous_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrousMenuItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break out of missingId, it still holds the id of the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.date_menu;
      MaterialTextView dateMenu = ViewBindings.findChildViewById(rootView, id);
      if (dateMenu == null) {
        // If date_menu is absent, recycler_menu is never looked up and the message names
        // date_menu.
        break missingId;
      }

      id = R.id.recycler_menu;
      RecyclerView recyclerMenu = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMenu == null) {
        break missingId;
      }

      // Both children were found; the root cast throws ClassCastException if the layout's root is
      // not a ConstraintLayout.
      return new CrousMenuItemBinding((ConstraintLayout) rootView, dateMenu, recyclerMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
