/*
 * Binds the dialog_detail_transport_v2_item_list layout, whose LinearLayoutCompat root holds one
 * MaterialTextView. Both inflate overloads end in bind, which finds that text view once and throws
 * if it is absent, so the stored reference is never null.
 */
package com.melvonor.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.transport.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * A view binding holding the views in {@link R.layout#dialog_detail_transport_v2_item_list}
 * layout.
 */
public final class DialogDetailTransportV2ItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView transportDetailTextItemList;

  private DialogDetailTransportV2ItemListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView transportDetailTextItemList) {
    this.rootView = rootView;
    this.transportDetailTextItemList = transportDetailTextItemList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetailTransportV2ItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are built from the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailTransportV2ItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the item's own root. When attachToParent is true,
    // the root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_detail_transport_v2_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailTransportV2ItemListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // With a single lookup, a break can only mean transport_detail_text_item_list is absent.
    missingId: {
      id = R.id.transport_detail_text_item_list;
      MaterialTextView transportDetailTextItemList = ViewBindings.findChildViewById(rootView, id);
      if (transportDetailTextItemList == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayoutCompat. Any other root type throws
      // ClassCastException rather than the missing-view error.
      return new DialogDetailTransportV2ItemListBinding((LinearLayoutCompat) rootView,
          transportDetailTextItemList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
