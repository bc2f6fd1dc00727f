/*
 * Binds icon_notification_center, a layout whose root is a FrameLayout and which exposes no child
 * views, only getRoot. Both inflate overloads end in bind, which rejects a null view and casts it
 * to FrameLayout.
 */
package com.melvonor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.melvonor.core.R;

public final class IconNotificationCenterBinding implements ViewBinding {
  private final FrameLayout rootView;

  private IconNotificationCenterBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static IconNotificationCenterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it directly.
   */
  public static IconNotificationCenterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.icon_notification_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any FrameLayout, inflated here or found elsewhere, since nothing beyond the null check
   * and the cast is verified.
   */
  public static IconNotificationCenterBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IconNotificationCenterBinding((FrameLayout) rootView);
  }
}
