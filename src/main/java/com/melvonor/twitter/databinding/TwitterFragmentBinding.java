/*
 * Binds the views of the twitter_fragment layout to typed fields so callers reach them without
 * repeated id lookups. An instance comes either from inflate, which inflates the layout and passes
 * its root to bind, or from bind called on an already inflated view. bind looks up six required
 * children by id and builds the binding only when all are found. The first one missing stops the
 * lookup and raises an exception naming that id. getRoot returns the root ConstraintLayout.
 */
package com.melvonor.twitter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.twitter.R;

@SuppressWarnings("unused")
public final class TwitterFragmentBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final com.google.android.material.card.MaterialCardView emptyCardView;

  @NonNull
  public final android.view.View guideline;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.google.android.material.card.MaterialCardView searchBar;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText searchEditText;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout searchTextInput;

  private TwitterFragmentBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull com.google.android.material.card.MaterialCardView emptyCardView,
      @NonNull android.view.View guideline, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
      @NonNull com.google.android.material.card.MaterialCardView searchBar,
      @NonNull com.google.android.material.textfield.TextInputEditText searchEditText,
      @NonNull com.google.android.material.textfield.TextInputLayout searchTextInput) {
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
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwitterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwitterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the parent only supplies layout params. When
    // attachToParent is true it is added by hand, which needs a non-null parent or addView fails
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.twitter_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwitterFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, once a break leaves this labeled block at the
    // first null result, it still names the view that was not found.
    missingId: {
      id = R.id.empty_card_view;
      com.google.android.material.card.MaterialCardView emptyCardView = ViewBindings.findChildViewById(rootView, id);
      if (emptyCardView == null) {
        break missingId;
      }

      id = R.id.guideline;
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_bar;
      com.google.android.material.card.MaterialCardView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      com.google.android.material.textfield.TextInputEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_text_input;
      com.google.android.material.textfield.TextInputLayout searchTextInput = ViewBindings.findChildViewById(rootView, id);
      if (searchTextInput == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the root to be a
      // ConstraintLayout and otherwise throws ClassCastException.
      return new TwitterFragmentBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, emptyCardView,
          guideline, recyclerView, searchBar, searchEditText, searchTextInput);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
