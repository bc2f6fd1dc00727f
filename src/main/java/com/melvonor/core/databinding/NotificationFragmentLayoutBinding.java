/*
 * Binds notification_fragment_layout: a LinearLayoutCompat root with one RecyclerView. The inflate
 * overloads build the tree and hand it to bind, which finds the list by the recycler_view id and
 * throws with that id's resource name if it is missing.
 */
package com.melvonor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.core.R;

public final class NotificationFragmentLayoutBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final RecyclerView recyclerView;

  private NotificationFragmentLayoutBinding(LinearLayoutCompat rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static NotificationFragmentLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NotificationFragmentLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NotificationFragmentLayoutBinding bind(View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // This id is recycler_view, distinct from the recyclerView id the dialog and fragment
      // bindings use. A list tagged with the other id is not found here, and bind throws.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; any other type fails the cast.
      return new NotificationFragmentLayoutBinding((LinearLayoutCompat) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
