/*
 * Wraps a layout whose root is a ConstraintLayout and exposes six of its descendant views as final
 * fields, so callers avoid repeated findViewById calls. Either inflate overload turns the layout
 * resource into a view tree and hands its root to bind. Callers that already have an inflated tree
 * can call bind directly. bind looks up each child by ID in a fixed order and builds the instance
 * through the private constructor. A missing child stops binding with a NullPointerException that
 * names that resource.
 */
package com.melvonor.moodle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.moodle.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the Moodle layout holding a search bar, a RecyclerView and an empty-state card.
 */
public final class MoodleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView emptyCardView;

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

  /**
   * Private, so bind is the only way to create an instance. emptyCardView and searchBar share a
   * type, so swapping them at the call site would still compile but bind the wrong cards.
   */
  private MoodleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView emptyCardView, @NonNull View guideline,
      @NonNull RecyclerView recyclerView, @NonNull MaterialCardView searchBar,
      @NonNull TextInputEditText searchEditText, @NonNull TextInputLayout searchTextInput) {
    this.rootView = rootView;
    this.emptyCardView = emptyCardView;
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
  public static MoodleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. The parent still supplies
    // layout params, and inflate returns the layout's own root rather than the parent, which is
    // what bind needs; addView then attaches it separately. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.moodle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodleLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // id is reassigned before every lookup so that after a break it holds the ID that failed.
      // For example, if empty_card_view and guideline are found but recycler_view is not, id ends
      // as R.id.recycler_view.
      id = R.id.empty_card_view;
      MaterialCardView emptyCardView = ViewBindings.findChildViewById(rootView, id);
      if (emptyCardView == null) {
        break missingId;
      }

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

      // The cast assumes the root is a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new MoodleLayoutBinding((ConstraintLayout) rootView, emptyCardView, guideline,
          recyclerView, searchBar, searchEditText, searchTextInput);
    }
    // Reached only through a break. getResourceName gives the full name in package:type/entry
    // form, so the message ends in something like id/recycler_view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
