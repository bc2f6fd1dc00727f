/*
 * Wraps the search screen layout in a typed holder whose fields give direct access to the
 * guideline, the list, the search card, the text field and its input layout. The inflate overloads
 * create the tree from the layout resource and hand it to bind. bind resolves all five children in
 * a fixed order and only then builds the holder, so a constructed instance has every field set.
 * getRoot returns the ConstraintLayout root.
 */
package com.melvonor.youtube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.youtube.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class YoutubeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so any view type carrying the guideline ID is accepted.
   */
  @NonNull
  public final View guideline;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialCardView searchBar;

  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final TextInputLayout searchTextInput;

  private YoutubeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View guideline,
      @NonNull RecyclerView recyclerView, @NonNull MaterialCardView searchBar,
      @NonNull TextInputEditText searchEditText, @NonNull TextInputLayout searchTextInput) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.recyclerView = recyclerView;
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
  public static YoutubeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoutubeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater apply the parent's layout parameters
    // while still returning the root itself; attaching happens separately and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.youtube_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return YoutubeFragmentBinding.bind(root);
  }

  /**
   * Lookup order is guideline, recycler_view, search_bar, search_edit_text, search_text_input; if
   * both the guideline and the list were missing, the exception names only the guideline.
   */
  @NonNull
  public static YoutubeFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.guideline;
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // The cast comes last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after every child lookup has succeeded.
      return new YoutubeFragmentBinding((ConstraintLayout) rootView, guideline, recyclerView,
          searchBar, searchEditText, searchTextInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
