/*
 * Binds transport_time_label, a MaterialCardView root wrapping one MaterialTextView. Both inflate
 * overloads finish in bind. bind exposes the root twice, through getRoot and as
 * transportTimeMaterialCardView, and looks up only the text view, throwing if it is absent.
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
 * A view binding holding the views in {@link R.layout#transport_time_label}
 * layout.
 */
public final class TransportTimeLabelBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same card as rootView; it is set from the root, not found by id.
   */
  @NonNull
  public final MaterialCardView transportTimeMaterialCardView;

  @NonNull
  public final MaterialTextView transportTimeMaterialTextView;

  private TransportTimeLabelBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView transportTimeMaterialCardView,
      @NonNull MaterialTextView transportTimeMaterialTextView) {
    this.rootView = rootView;
    this.transportTimeMaterialCardView = transportTimeMaterialCardView;
    this.transportTimeMaterialTextView = transportTimeMaterialTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransportTimeLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params are built from the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransportTimeLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the card root. A true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.transport_time_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransportTimeLabelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast runs before any id is assigned. It can only fail with ClassCastException if the
      // root is another type, never as a missing view.
      MaterialCardView transportTimeMaterialCardView = (MaterialCardView) rootView;

      // The sole lookup; a break can only mean this id is absent.
      id = R.id.transport_time_material_text_view;
      MaterialTextView transportTimeMaterialTextView = ViewBindings.findChildViewById(rootView, id);
      if (transportTimeMaterialTextView == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as the public card field.
      return new TransportTimeLabelBinding((MaterialCardView) rootView,
          transportTimeMaterialCardView, transportTimeMaterialTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
