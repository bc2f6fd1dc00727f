/*
 * Wraps the inflated web_view_layout, exposing its ConstraintLayout root, an empty-state text view
 * and a RecyclerView. Both inflate overloads feed into bind, which requires both children to be
 * present. Callers then reach these views through fields instead of repeated lookups.
 */
package com.melvonor.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.webview.R;
import com.google.android.material.textview.MaterialTextView;

public final class WebViewLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialTextView emptyText;

  public final RecyclerView recyclerView;

  private WebViewLayoutBinding(ConstraintLayout rootView,
      MaterialTextView emptyText, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WebViewLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WebViewLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // As with the other bindings, inflation never attaches, so root is the layout's own top view.
    // addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.web_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WebViewLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.empty_text;
      MaterialTextView emptyText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // This is checked only after empty_text is found, so if both views are missing the exception
      // names empty_text.
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new WebViewLayoutBinding((ConstraintLayout) rootView, emptyText, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
