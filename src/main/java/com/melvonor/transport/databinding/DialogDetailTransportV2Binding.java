/*
 * Holds typed references to the views of the dialog_detail_transport_v2 layout, whose root is a
 * MaterialCardView, plus a nested TransportIconBinding for the included title icon. Both inflate
 * methods and any direct use end in bind. bind resolves every required view once and either
 * returns a fully populated instance or throws naming the first view it could not find. After
 * construction the object only keeps references, so reading a field never searches the view tree
 * again.
 */
package com.melvonor.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.transport.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * A view binding holding the views in {@link R.layout#dialog_detail_transport_v2}
 * layout.
 */
public final class DialogDetailTransportV2Binding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed through getRoot, whose return type
   * is narrowed to MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ListView detailDirectoryListContact;

  @NonNull
  public final MaterialCardView transportDetailCardView;

  @NonNull
  public final MaterialTextView transportDetailDepartureTextview;

  @NonNull
  public final MaterialTextView transportDetailDestinationNameTextview;

  @NonNull
  public final MaterialTextView transportDetailDestinationTextview;

  @NonNull
  public final MaterialButton transportDetailMapButton;

  @NonNull
  public final Barrier transportDetailTitleBarrier;

  /**
   * Nested binding for the included icon rather than a raw view; the text inside that icon is
   * reached through its own fields.
   */
  @NonNull
  public final TransportIconBinding transportDetailTitleIcon;

  @NonNull
  public final FrameLayout transportDetailTitleIconContainer;

  @NonNull
  public final MaterialTextView transportDetailTitleTextview;

  /**
   * Private, so instances come only from bind, which has already checked every argument before any
   * field is set.
   */
  private DialogDetailTransportV2Binding(@NonNull MaterialCardView rootView,
      @NonNull ListView detailDirectoryListContact, @NonNull MaterialCardView transportDetailCardView,
      @NonNull MaterialTextView transportDetailDepartureTextview,
      @NonNull MaterialTextView transportDetailDestinationNameTextview,
      @NonNull MaterialTextView transportDetailDestinationTextview,
      @NonNull MaterialButton transportDetailMapButton,
      @NonNull Barrier transportDetailTitleBarrier,
      @NonNull TransportIconBinding transportDetailTitleIcon,
      @NonNull FrameLayout transportDetailTitleIconContainer,
      @NonNull MaterialTextView transportDetailTitleTextview) {
    this.rootView = rootView;
    this.detailDirectoryListContact = detailDirectoryListContact;
    this.transportDetailCardView = transportDetailCardView;
    this.transportDetailDepartureTextview = transportDetailDepartureTextview;
    this.transportDetailDestinationNameTextview = transportDetailDestinationNameTextview;
    this.transportDetailDestinationTextview = transportDetailDestinationTextview;
    this.transportDetailMapButton = transportDetailMapButton;
    this.transportDetailTitleBarrier = transportDetailTitleBarrier;
    this.transportDetailTitleIcon = transportDetailTitleIcon;
    this.transportDetailTitleIconContainer = transportDetailTitleIconContainer;
    this.transportDetailTitleTextview = transportDetailTitleTextview;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetailTransportV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are built from the root's layout attributes
    // until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailTransportV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the parent is passed only so its layout params apply to the
    // root. Attaching is done separately below because inflating with attach set to true would
    // return the parent instead of the layout's root. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_detail_transport_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailTransportV2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found. Checks
    // run in a fixed order and the first absent view wins: with both the departure text and the
    // map button missing, the error names transport_detail_departure_textview.
    missingId: {
      id = R.id.detail_directory_list_contact;
      // findChildViewById searches below rootView and returns null when no descendant has this id.
      ListView detailDirectoryListContact = ViewBindings.findChildViewById(rootView, id);
      if (detailDirectoryListContact == null) {
        break missingId;
      }

      // This field is the root itself, taken by cast instead of by lookup. The cast throws
      // ClassCastException if rootView is not a MaterialCardView.
      MaterialCardView transportDetailCardView = (MaterialCardView) rootView;

      id = R.id.transport_detail_departure_textview;
      MaterialTextView transportDetailDepartureTextview = ViewBindings.findChildViewById(rootView, id);
      if (transportDetailDepartureTextview == null) {
        break missingId;
      }

      id = R.id.transport_detail_destination_name_textview;
      MaterialTextView transportDetailDestinationNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (transportDetailDestinationNameTextview == null) {
        break missingId;
      }

      id = R.id.transport_detail_destination_textview;
      MaterialTextView transportDetailDestinationTextview = ViewBindings.findChildViewById(rootView, id);
      if (transportDetailDestinationTextview == null) {
        break missingId;
      }

      id = R.id.transport_detail_map_button;
      MaterialButton transportDetailMapButton = ViewBindings.findChildViewById(rootView, id);
      if (transportDetailMapButton == null) {
        break missingId;
      }

      id = R.id.transport_detail_title_barrier;
      Barrier transportDetailTitleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (transportDetailTitleBarrier == null) {
        break missingId;
      }

      id = R.id.transport_detail_title_icon;
      // Fetched as a plain View because it is handed to TransportIconBinding.bind next.
      View transportDetailTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (transportDetailTitleIcon == null) {
        break missingId;
      }
      // The nested bind repeats the same checks inside the icon view. It throws its own exception
      // naming transport_icon_materialtextview if that text view is missing.
      TransportIconBinding binding_transportDetailTitleIcon = TransportIconBinding.bind(transportDetailTitleIcon);

      id = R.id.transport_detail_title_icon_container;
      FrameLayout transportDetailTitleIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (transportDetailTitleIconContainer == null) {
        break missingId;
      }

      id = R.id.transport_detail_title_textview;
      MaterialTextView transportDetailTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (transportDetailTitleTextview == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. rootView is cast again here and is the same
      // object stored as transportDetailCardView.
      return new DialogDetailTransportV2Binding((MaterialCardView) rootView, detailDirectoryListContact,
          transportDetailCardView, transportDetailDepartureTextview,
          transportDetailDestinationNameTextview, transportDetailDestinationTextview,
          transportDetailMapButton, transportDetailTitleBarrier, binding_transportDetailTitleIcon,
          transportDetailTitleIconContainer, transportDetailTitleTextview);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so code handling a missing view must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
