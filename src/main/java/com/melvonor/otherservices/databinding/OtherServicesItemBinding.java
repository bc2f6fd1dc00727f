/*
 * Wraps the other_services_item layout: a card root holding an icon view and a title view, exposed
 * as final fields set once by the private constructor. Both inflate overloads build the view tree
 * and pass its root to bind, which is also the entry point for an already inflated view. bind
 * looks up each required child by id in a fixed order and either returns a complete binding or
 * throws NullPointerException naming the first child it could not find.
 */
package com.melvonor.otherservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.otherservices.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class OtherServicesItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView otherServicesItemIcon;

  @NonNull
  public final MaterialTextView otherServicesItemTitle;

  private OtherServicesItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView otherServicesItemIcon,
      @NonNull MaterialTextView otherServicesItemTitle) {
    this.rootView = rootView;
    this.otherServicesItemIcon = otherServicesItemIcon;
    this.otherServicesItemTitle = otherServicesItemTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherServicesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the root's XML layout params against a
    // container, so the caller must supply params when adding the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherServicesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the view is added at most once, by the explicit addView below.
    View root = inflater.inflate(R.layout.other_services_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, so callers that attach must pass a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherServicesItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block, so code after it runs only on failure;
    // success returns from inside.
    missingId: {
      id = R.id.other_services_item_icon;
      AppCompatImageView otherServicesItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (otherServicesItemIcon == null) {
        break missingId;
      }

      id = R.id.other_services_item_title;
      MaterialTextView otherServicesItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherServicesItemTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView; any other root type throws
      // ClassCastException.
      return new OtherServicesItemBinding((MaterialCardView) rootView, otherServicesItemIcon,
          otherServicesItemTitle);
    }
    // If the icon lookup fails, id still holds the icon's id, so the message ends with its full
    // resource name, which includes other_services_item_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
