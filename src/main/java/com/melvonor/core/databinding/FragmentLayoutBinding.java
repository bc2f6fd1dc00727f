/*
 * Binds fragment_layout: a CoordinatorLayout root with an ExtendedFloatingActionButton and a
 * RecyclerView, exposed as public final fields. Inflating always goes through bind, which resolves
 * the button first and the list second. The first id not found is reported by resource name in a
 * NullPointerException, and later ids are not checked.
 */
package com.melvonor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.core.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FragmentLayoutBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final ExtendedFloatingActionButton fabToFirst;

  public final RecyclerView recyclerView;

  private FragmentLayoutBinding(CoordinatorLayout rootView,
      ExtendedFloatingActionButton fabToFirst, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.fabToFirst = fabToFirst;
    this.recyclerView = recyclerView;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it even when not
    // attaching. addView below then attaches the root with those params.
    View root = inflater.inflate(R.layout.fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLayoutBinding bind(View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fabToFirst;
      ExtendedFloatingActionButton fabToFirst = ViewBindings.findChildViewById(rootView, id);
      if (fabToFirst == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout. Any other root type fails with
      // ClassCastException before a binding exists.
      return new FragmentLayoutBinding((CoordinatorLayout) rootView, fabToFirst, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
