/*
 * Binds transport_station_item, a MaterialCardView root holding two LinearLayoutCompat containers,
 * a Barrier and a MaterialTextView. Every path, inflate or bind, ends in bind, which finds the
 * four views once in a fixed order and throws naming the first absent id. The containers are
 * exposed as plain LinearLayoutCompat references, so filling them with children is left to
 * callers.
 */
package com.melvonor.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.transport.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * A view binding holding the views in {@link R.layout#transport_station_item}
 * layout.
 */
public final class TransportStationItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Found by id at bind time; children added to it later are not tracked by this binding.
   */
  @NonNull
  public final LinearLayoutCompat transportStationDestinationLinearlayout;

  @NonNull
  public final Barrier transportStationHeadlineBarrier;

  @NonNull
  public final LinearLayoutCompat transportStationIconStationLinearlayout;

  @NonNull
  public final MaterialTextView transportStationStationNameTextview;

  private TransportStationItemBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayoutCompat transportStationDestinationLinearlayout,
      @NonNull Barrier transportStationHeadlineBarrier,
      @NonNull LinearLayoutCompat transportStationIconStationLinearlayout,
      @NonNull MaterialTextView transportStationStationNameTextview) {
    this.rootView = rootView;
    this.transportStationDestinationLinearlayout = transportStationDestinationLinearlayout;
    this.transportStationHeadlineBarrier = transportStationHeadlineBarrier;
    this.transportStationIconStationLinearlayout = transportStationIconStationLinearlayout;
    this.transportStationStationNameTextview = transportStationStationNameTextview;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransportStationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are built from the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransportStationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the card root. A true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.transport_station_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransportStationItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each id is assigned before its lookup so the error path can name it. If both the barrier and
    // the name text are missing, the message reports transport_station_headline_barrier, the
    // earlier check.
    missingId: {
      id = R.id.transport_station_destination_linearlayout;
      LinearLayoutCompat transportStationDestinationLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (transportStationDestinationLinearlayout == null) {
        break missingId;
      }

      id = R.id.transport_station_headline_barrier;
      Barrier transportStationHeadlineBarrier = ViewBindings.findChildViewById(rootView, id);
      if (transportStationHeadlineBarrier == null) {
        break missingId;
      }

      id = R.id.transport_station_icon_station_linearlayout;
      LinearLayoutCompat transportStationIconStationLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (transportStationIconStationLinearlayout == null) {
        break missingId;
      }

      id = R.id.transport_station_station_name_textview;
      MaterialTextView transportStationStationNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (transportStationStationNameTextview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a MaterialCardView, an error
      // distinct from the missing-view one.
      return new TransportStationItemBinding((MaterialCardView) rootView,
          transportStationDestinationLinearlayout, transportStationHeadlineBarrier,
          transportStationIconStationLinearlayout, transportStationStationNameTextview);
    }
    // Converts the stored id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
