/*
 * Binds transport_station_item_row, a ConstraintLayout row with an AppCompatImageView, a
 * LinearLayoutCompat, a MaterialTextView and an included icon wrapped in its own
 * TransportIconBinding. bind resolves the four child views, reuses the root as one more field, and
 * delegates the icon view to TransportIconBinding.bind. A missing view anywhere in the row,
 * including inside the icon, therefore throws before any instance exists.
 */
package com.melvonor.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.transport.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * A view binding holding the views in {@link R.layout#transport_station_item_row}
 * layout.
 */
public final class TransportStationItemRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView endIcon;

  /**
   * The same object as rootView, obtained by cast rather than by lookup, so this field and getRoot
   * return one view.
   */
  @NonNull
  public final ConstraintLayout transportStationDestinationConstraintLayout;

  @NonNull
  public final LinearLayoutCompat transportStationDestinationLabelLinearlayout;

  @NonNull
  public final MaterialTextView transportStationDestinationNameTextview;

  /**
   * Holds a TransportIconBinding, not a view. The icon's card is its getRoot and the inner text is
   * its field.
   */
  @NonNull
  public final TransportIconBinding transportStationItemRowShapableimageview;

  private TransportStationItemRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView endIcon,
      @NonNull ConstraintLayout transportStationDestinationConstraintLayout,
      @NonNull LinearLayoutCompat transportStationDestinationLabelLinearlayout,
      @NonNull MaterialTextView transportStationDestinationNameTextview,
      @NonNull TransportIconBinding transportStationItemRowShapableimageview) {
    this.rootView = rootView;
    this.endIcon = endIcon;
    this.transportStationDestinationConstraintLayout = transportStationDestinationConstraintLayout;
    this.transportStationDestinationLabelLinearlayout = transportStationDestinationLabelLinearlayout;
    this.transportStationDestinationNameTextview = transportStationDestinationNameTextview;
    this.transportStationItemRowShapableimageview = transportStationItemRowShapableimageview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransportStationItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params are built from the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransportStationItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the row's own root. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.transport_station_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransportStationItemRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order. The root-derived field between them needs no check, because a
    // cast never yields null.
    missingId: {
      id = R.id.end_icon;
      AppCompatImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      // Taken from the root by cast because the lookups search only beneath rootView. Throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout transportStationDestinationConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.transport_station_destination_label_linearlayout;
      LinearLayoutCompat transportStationDestinationLabelLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (transportStationDestinationLabelLinearlayout == null) {
        break missingId;
      }

      id = R.id.transport_station_destination_name_textview;
      MaterialTextView transportStationDestinationNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (transportStationDestinationNameTextview == null) {
        break missingId;
      }

      id = R.id.transport_station_item_row_shapableimageview;
      // Kept as a plain View and passed to TransportIconBinding.bind, which needs a
      // MaterialCardView holding transport_icon_materialtextview.
      View transportStationItemRowShapableimageview = ViewBindings.findChildViewById(rootView, id);
      if (transportStationItemRowShapableimageview == null) {
        break missingId;
      }
      // If the icon's inner text view is missing, the nested bind throws with that inner id. The
      // reported id can therefore belong to the icon layout rather than to this row.
      TransportIconBinding binding_transportStationItemRowShapableimageview = TransportIconBinding.bind(transportStationItemRowShapableimageview);

      return new TransportStationItemRowBinding((ConstraintLayout) rootView, endIcon,
          transportStationDestinationConstraintLayout,
          transportStationDestinationLabelLinearlayout, transportStationDestinationNameTextview,
          binding_transportStationItemRowShapableimageview);
    }
    // Resource name of the first missing id, of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
