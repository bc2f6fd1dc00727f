/*
 * Binds notification_title_item: a LinearLayoutCompat root with one MaterialTextView found by the
 * text_view id. Inflation leads into bind, which returns the binding or throws a
 * NullPointerException naming the missing id.
 */
package com.melvonor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.core.R;
import com.google.android.material.textview.MaterialTextView;

public final class NotificationTitleItemBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final MaterialTextView textView;

  private NotificationTitleItemBinding(LinearLayoutCompat rootView, MaterialTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static NotificationTitleItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true fails at addView. With a non-null parent and false, the
   * view gets layout params from the parent but stays detached.
   */
  public static NotificationTitleItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NotificationTitleItemBinding bind(View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // If the view found is not a MaterialTextView, the assignment from the generic result of
      // findChildViewById fails with ClassCastException, not with the missing-view error.
      id = R.id.text_view;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new NotificationTitleItemBinding((LinearLayoutCompat) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
