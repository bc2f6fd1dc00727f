/*
 * Holds typed references to the search screen's views, so callers need no id lookups of their own.
 * An instance comes from inflate, which builds the layout unattached and forwards its root to
 * bind, or from bind alone on a root that is already inflated. bind looks up each required child
 * in a fixed order and stops at the first one it cannot find, throwing a NullPointerException that
 * names that id. When all are found, it casts the root to CoordinatorLayout and passes every view
 * to the private constructor.
 */
package com.melvonor.directory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.melvonor.directory.R;

/**
 * Views of activity_search_directory_layout: the app bar with the back button and the search field, and the
 * result list with its message inside the swipe-to-refresh spinner.
 */
public final class ActivitySearchDirectoryLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialTextView noSearchResultText;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  private ActivitySearchDirectoryLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull MaterialButton backButton,
      @NonNull MaterialTextView noSearchResultText,
      @NonNull RecyclerView searchRecyclerView,
      @NonNull SearchView searchView,
      @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.noSearchResultText = noSearchResultText;
    this.searchRecyclerView = searchRecyclerView;
    this.searchView = searchView;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent and no attaching; without a parent, the layout_ attributes on the XML
   * root are not turned into layout params.
   */
  @NonNull
  public static ActivitySearchDirectoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchDirectoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always receives the layout's own root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_directory_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws instead of returning null, so a layout that lacks any of these ids fails on the first
   * bind rather than on a later field access.
   */
  @NonNull
  public static ActivitySearchDirectoryLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so the first missing view can be reported by name.
    int id;
    // Each lookup that finds nothing breaks out of this labelled block; reaching its end means
    // every view was found, and the method returns from inside it.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the descendants of rootView but not rootView itself.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back_button;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.no_search_result_text;
      MaterialTextView noSearchResultText = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResultText == null) {
        break missingId;
      }

      id = R.id.search_recycler_view;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // The cast needs the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySearchDirectoryLayoutBinding((CoordinatorLayout) rootView, appBarLayout, backButton, noSearchResultText, searchRecyclerView, searchView, swipeToRefresh);
    }
    // getResourceName gives the package-qualified name, so a missing back button produces a
    // message ending in id/back_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
