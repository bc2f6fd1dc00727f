/*
 * Wraps the inflated visioglobe layout, giving typed access to its ConstraintLayout root and the
 * single VMEMapView inside it. Both inflate overloads load the layout and pass the root to bind,
 * which finds the map view once so callers need no further lookups.
 */
package com.melvonor.visioglobe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.visioglobe.R;
import com.visioglobe.visiomoveessential.VMEMapView;

public final class VisioglobeLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final VMEMapView visioglobe;

  private VisioglobeLayoutBinding(ConstraintLayout rootView,
      VMEMapView visioglobe) {
    this.rootView = rootView;
    this.visioglobe = visioglobe;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static VisioglobeLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VisioglobeLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so bind always gets the layout's own root, then adds it to
    // parent only when asked.
    View root = inflater.inflate(R.layout.visioglobe_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VisioglobeLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.visioglobe;
      VMEMapView visioglobe = (VMEMapView) ViewBindings.findChildViewById(rootView, id);
      if (visioglobe == null) {
        break missingId;
      }

      return new VisioglobeLayoutBinding((ConstraintLayout) rootView, visioglobe);
    }
    // Reached only through break, and id still holds the lookup that failed, so the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
