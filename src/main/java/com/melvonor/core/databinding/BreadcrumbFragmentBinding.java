/*
 * Binds the breadcrumb_fragment layout to typed fields. inflate builds the layout and passes its
 * root to bind, which looks up each required child by id. bind either returns a binding holding
 * all of them or throws, naming the first id it did not find. The root itself serves as the
 * container field, so it must be a ConstraintLayout.
 */
package com.melvonor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.melvonor.core.R;
import com.melvonor.lib.breadcrumbview.BreadcrumbView;

/**
 * Binds breadcrumb_fragment: a search field, the breadcrumb, the empty text, the no-result card and the list.
 */
public final class BreadcrumbFragmentBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it so the caller can add it or set it as content.
   */
  private final ConstraintLayout rootView;

  public final BreadcrumbView breadcrumb;

  /**
   * The same object as rootView, since the layout's root is the container.
   */
  public final ConstraintLayout breadcrumbFragmentContainer;

  public final MaterialTextView emptyText;

  public final MaterialCardView noSearchResultCardView;

  public final MaterialTextView noSearchResultText;

  public final RecyclerView recyclerView;

  public final SearchView searchView;

  private BreadcrumbFragmentBinding(ConstraintLayout rootView, BreadcrumbView breadcrumb,
      ConstraintLayout breadcrumbFragmentContainer, MaterialTextView emptyText,
      MaterialCardView noSearchResultCardView, MaterialTextView noSearchResultText,
      RecyclerView recyclerView, SearchView searchView) {
    this.rootView = rootView;
    this.breadcrumb = breadcrumb;
    this.breadcrumbFragmentContainer = breadcrumbFragmentContainer;
    this.emptyText = emptyText;
    this.noSearchResultCardView = noSearchResultCardView;
    this.noSearchResultText = noSearchResultText;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes have no parent to build layout
   * params from.
   */
  public static BreadcrumbFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so the parent only supplies layout
   * params, then adds the root by hand. Passing attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  public static BreadcrumbFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.breadcrumb_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the descendants of rootView for an id. The first one missing breaks out
   * of the labeled block with id still holding it, and the code after the block turns it into a
   * resource name for the message. Example: with no search_view child, every earlier lookup
   * succeeds, id is R.id.search_view, and the message ends with that id's full resource name.
   */
  public static BreadcrumbFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.breadcrumb;
      BreadcrumbView breadcrumb = ViewBindings.findChildViewById(rootView, id);
      if (breadcrumb == null) {
        break missingId;
      }

      // The container is not looked up: the root is cast directly, so a root of another type
      // throws ClassCastException.
      ConstraintLayout breadcrumbFragmentContainer = (ConstraintLayout) rootView;

      id = R.id.empty_text;
      MaterialTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.no_search_result_card_view;
      MaterialCardView noSearchResultCardView = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResultCardView == null) {
        break missingId;
      }

      id = R.id.no_search_result_text;
      MaterialTextView noSearchResultText = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResultText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new BreadcrumbFragmentBinding((ConstraintLayout) rootView, breadcrumb,
          breadcrumbFragmentContainer, emptyText, noSearchResultCardView, noSearchResultText,
          recyclerView, searchView);
    }
    // Reached only by a break, so id is the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
