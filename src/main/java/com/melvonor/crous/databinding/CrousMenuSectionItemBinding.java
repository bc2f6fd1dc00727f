/*
 * Holds typed references to the crous_menu_section_item layout, a card containing a section title
 * and a nested RecyclerView. The inflate methods inflate the layout and pass its root to bind.
 * bind looks up recycler_view, then section_title, and returns a binding only when both exist.
 * Otherwise it throws a NullPointerException whose message names the first id it failed to find.
 */
package com.melvonor.crous.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.crous.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CrousMenuSectionItemBinding implements ViewBinding {
  /**
   * Root card of the layout; unlike the item and empty bindings, no separate field exposes the
   * card.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView sectionTitle;

  private CrousMenuSectionItemBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView recyclerView, @NonNull MaterialTextView sectionTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CrousMenuSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrousMenuSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.crous_menu_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrousMenuSectionItemBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error path can name the view that was absent.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      // A missing recycler_view skips the section_title lookup, so only recycler_view appears in
      // the message.
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.section_title;
      MaterialTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      // Both children were found; the cast throws ClassCastException if the root is not a
      // MaterialCardView.
      return new CrousMenuSectionItemBinding((MaterialCardView) rootView, recyclerView,
          sectionTitle);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
