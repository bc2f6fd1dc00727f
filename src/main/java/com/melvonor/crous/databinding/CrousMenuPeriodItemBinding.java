/*
 * Holds typed references to the crous_menu_period_item layout, a constraint layout with a period
 * text and a nested RecyclerView. The inflate methods inflate the layout and hand the root to
 * bind, which looks up period_menu and then recycler_period. The binding is built only when both
 * children exist. Otherwise a NullPointerException reports the first missing id by its resource
 * name.
 */
package com.melvonor.crous.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.crous.R;
import com.google.android.material.textview.MaterialTextView;

public final class CrousMenuPeriodItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView periodMenu;

  @NonNull
  public final RecyclerView recyclerPeriod;

  private CrousMenuPeriodItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView periodMenu, @NonNull RecyclerView recyclerPeriod) {
    this.rootView = rootView;
    this.periodMenu = periodMenu;
    this.recyclerPeriod = recyclerPeriod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrousMenuPeriodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrousMenuPeriodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.crous_menu_period_item, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrousMenuPeriodItemBinding bind(@NonNull View rootView) {
    // Stays at the id of the failed lookup when control breaks out of missingId, and is used to
    // build the error message.
    int id;
    missingId: {
      id = R.id.period_menu;
      MaterialTextView periodMenu = ViewBindings.findChildViewById(rootView, id);
      if (periodMenu == null) {
        // Missing period_menu skips the recycler_period lookup, so only that first id is reported.
        break missingId;
      }

      id = R.id.recycler_period;
      RecyclerView recyclerPeriod = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPeriod == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new CrousMenuPeriodItemBinding((ConstraintLayout) rootView, periodMenu, recyclerPeriod);
    }
    // getResourceName gives a name of the form package:id/entry, which is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
