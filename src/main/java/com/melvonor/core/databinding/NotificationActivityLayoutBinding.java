/*
 * Binds notification_activity_layout: a ConstraintLayout root holding a FragmentContainerView and
 * a MaterialToolbar, both exposed as public final fields. Whether the tree is inflated here or
 * passed in, bind looks up the container first and the toolbar second. The first one missing ends
 * the lookup with a NullPointerException that names its resource.
 */
package com.melvonor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.core.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class NotificationActivityLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FragmentContainerView fragmentContainerView;

  public final MaterialToolbar toolbar;

  private NotificationActivityLayoutBinding(ConstraintLayout rootView,
      FragmentContainerView fragmentContainerView, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static NotificationActivityLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NotificationActivityLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NotificationActivityLayoutBinding bind(View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fragment_container_view;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // It returns null rather than throwing when nothing matches.
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      // Reusing id for each lookup lets the shared error path after the block report whichever
      // view failed. If only the toolbar is missing, id is R.id.toolbar there.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new NotificationActivityLayoutBinding((ConstraintLayout) rootView,
          fragmentContainerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
