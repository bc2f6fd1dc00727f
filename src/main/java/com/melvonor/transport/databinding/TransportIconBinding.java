/*
 * Binds the transport_icon layout, a MaterialCardView root holding one MaterialTextView. Besides
 * standalone inflation, its bind method is called by DialogDetailTransportV2Binding and
 * TransportStationItemRowBinding on their included icon views. A change to this layout or to these
 * checks therefore affects those callers too.
 */
package com.melvonor.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.transport.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * A view binding holding the views in {@link R.layout#transport_icon}
 * layout.
 */
public final class TransportIconBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView transportIconMaterialtextview;

  private TransportIconBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView transportIconMaterialtextview) {
    this.rootView = rootView;
    this.transportIconMaterialtextview = transportIconMaterialtextview;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransportIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransportIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent applies its layout params while attach stays false, so bind receives the
    // card root rather than the parent.
    View root = inflater.inflate(R.layout.transport_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransportIconBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // When called on an included view, rootView is that card and the lookup searches only beneath
    // it. A text view with the same id elsewhere in the outer layout is not picked up.
    missingId: {
      id = R.id.transport_icon_materialtextview;
      MaterialTextView transportIconMaterialtextview = ViewBindings.findChildViewById(rootView, id);
      if (transportIconMaterialtextview == null) {
        break missingId;
      }

      // Requires the root to be a MaterialCardView; an included icon view of another type throws
      // ClassCastException here.
      return new TransportIconBinding((MaterialCardView) rootView,
          transportIconMaterialtextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
