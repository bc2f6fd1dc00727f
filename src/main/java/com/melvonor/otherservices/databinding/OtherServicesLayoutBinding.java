/*
 * Wraps the other_services_layout layout: a nested scroll view root holding a logo image and a
 * RecyclerView, kept in final fields set once by the private constructor. The two inflate
 * overloads inflate the layout and hand the root to bind, which callers may also use directly on
 * an existing view. bind checks the logo first and the list second, returning a full binding only
 * when both are found and otherwise throwing NullPointerException with the missing view's resource
 * name.
 */
package com.melvonor.otherservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.otherservices.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class OtherServicesLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ShapeableImageView otherServicesLogo;

  @NonNull
  public final RecyclerView otherServicesRecyclerview;

  private OtherServicesLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull ShapeableImageView otherServicesLogo,
      @NonNull RecyclerView otherServicesRecyclerview) {
    this.rootView = rootView;
    this.otherServicesLogo = otherServicesLogo;
    this.otherServicesRecyclerview = otherServicesRecyclerview;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherServicesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherServicesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching, so the optional addView below is the
    // only attach and the view is never added twice.
    View root = inflater.inflate(R.layout.other_services_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherServicesLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    // Each missing view breaks to the shared error path after the block, and only a complete set
    // of views reaches the return inside it.
    missingId: {
      id = R.id.other_services_logo;
      ShapeableImageView otherServicesLogo = ViewBindings.findChildViewById(rootView, id);
      if (otherServicesLogo == null) {
        break missingId;
      }

      id = R.id.other_services_recyclerview;
      RecyclerView otherServicesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (otherServicesRecyclerview == null) {
        break missingId;
      }

      // The cast assumes the inflated or supplied root is a NestedScrollView and throws
      // ClassCastException otherwise.
      return new OtherServicesLayoutBinding((NestedScrollView) rootView, otherServicesLogo,
          otherServicesRecyclerview);
    }
    // The id reached before the break identifies the view: a missing list leaves the
    // RecyclerView's id in place, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
