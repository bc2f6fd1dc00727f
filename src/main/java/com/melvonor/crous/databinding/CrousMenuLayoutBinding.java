/*
 * Holds typed references to the crous_menu_layout screen: a toolbar, name and schedule texts, a
 * RecyclerView and a SwipeRefreshLayout, all under a constraint layout root. The inflate methods
 * inflate the layout and pass its root to bind. bind searches for the five children in order,
 * action_bar, name_menu, recycler_crous, schedule_menu, then swipe_to_refresh, and builds the
 * binding only when every one is present. The first missing id ends the search and is reported by
 * resource name in a NullPointerException.
 */
package com.melvonor.crous.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.crous.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public final class CrousMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Toolbar found by the action_bar id.
   */
  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final MaterialTextView nameMenu;

  @NonNull
  public final RecyclerView recyclerCrous;

  @NonNull
  public final MaterialTextView scheduleMenu;

  /**
   * Refresh container found by id.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  private CrousMenuLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull MaterialTextView nameMenu,
      @NonNull RecyclerView recyclerCrous, @NonNull MaterialTextView scheduleMenu,
      @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.nameMenu = nameMenu;
    this.recyclerCrous = recyclerCrous;
    this.scheduleMenu = scheduleMenu;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrousMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrousMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.crous_menu_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrousMenuLayoutBinding bind(@NonNull View rootView) {
    // Carries the id of the lookup in progress out of the labelled block, so the error names the
    // right view.
    int id;
    missingId: {
      id = R.id.action_bar;
      // Each lookup searches the root's descendants; any null result jumps past the constructor to
      // the error path.
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.name_menu;
      MaterialTextView nameMenu = ViewBindings.findChildViewById(rootView, id);
      if (nameMenu == null) {
        break missingId;
      }

      id = R.id.recycler_crous;
      RecyclerView recyclerCrous = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCrous == null) {
        break missingId;
      }

      id = R.id.schedule_menu;
      MaterialTextView scheduleMenu = ViewBindings.findChildViewById(rootView, id);
      if (scheduleMenu == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new CrousMenuLayoutBinding((ConstraintLayout) rootView, actionBar, nameMenu,
          recyclerCrous, scheduleMenu, swipeToRefresh);
    }
    // For example, if schedule_menu is absent, id still holds R.id.schedule_menu, so the message
    // ends with id/schedule_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
