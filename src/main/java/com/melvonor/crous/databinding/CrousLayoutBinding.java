/*
 * Holds typed references to the crous_layout screen: a constraint layout with a guideline, a
 * search card holding a text input and its edit text, and a RecyclerView for the list. The inflate
 * methods inflate that layout and pass the root to bind. bind finds the five children in a fixed
 * order and constructs the binding only when all are present; the first missing one stops the
 * search and is reported by name in a NullPointerException. getRoot returns the constraint layout.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CrousLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so callers get no guideline-specific methods through this field.
   */
  @NonNull
  public final View guideline;

  @NonNull
  public final RecyclerView recyclerViewCrous;

  @NonNull
  public final MaterialCardView searchBar;

  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final TextInputLayout searchTextInput;

  private CrousLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View guideline,
      @NonNull RecyclerView recyclerViewCrous, @NonNull MaterialCardView searchBar,
      @NonNull TextInputEditText searchEditText, @NonNull TextInputLayout searchTextInput) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.recyclerViewCrous = recyclerViewCrous;
    this.searchBar = searchBar;
    this.searchEditText = searchEditText;
    this.searchTextInput = searchTextInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrousLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrousLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.crous_layout, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrousLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error path after the labelled block can report
    // which view was missing.
    int id;
    missingId: {
      id = R.id.guideline;
      // Each lookup searches the root's descendants; a null result breaks out of missingId,
      // skipping the lookups after it.
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.recycler_view_crous;
      RecyclerView recyclerViewCrous = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCrous == null) {
        break missingId;
      }

      id = R.id.search_bar;
      MaterialCardView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      TextInputEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_text_input;
      TextInputLayout searchTextInput = ViewBindings.findChildViewById(rootView, id);
      if (searchTextInput == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new CrousLayoutBinding((ConstraintLayout) rootView, guideline, recyclerViewCrous,
          searchBar, searchEditText, searchTextInput);
    }
    // Converts the missing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
