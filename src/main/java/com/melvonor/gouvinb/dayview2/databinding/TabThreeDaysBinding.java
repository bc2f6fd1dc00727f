/*
 * Binds the three-day tab layout: a LinearLayout root with three required text views exposed as
 * day1, day2 and day3. Inflate builds the tree from the layout resource and hands it to bind. Bind
 * looks the views up in that order and throws naming the first one absent, so a returned binding
 * has all three set.
 */
package com.melvonor.gouvinb.dayview2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.gouvinb.dayview2.R;

public final class TabThreeDaysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView day1;

  @NonNull
  public final TextView day2;

  @NonNull
  public final TextView day3;

  private TabThreeDaysBinding(@NonNull LinearLayout rootView, @NonNull TextView day1,
      @NonNull TextView day2, @NonNull TextView day3) {
    this.rootView = rootView;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabThreeDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabThreeDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params only; attachToParent true adds the view by
    // hand and then needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_three_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabThreeDaysBinding bind(@NonNull View rootView) {
    // Stores the ID of each lookup before it runs, so the code after the block knows which view
    // was missing.
    int id;
    missingId: {
      id = R.id.day_1;
      TextView day1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (day1 == null) {
        break missingId;
      }

      id = R.id.day_2;
      TextView day2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (day2 == null) {
        break missingId;
      }

      id = R.id.day_3;
      TextView day3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (day3 == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other type fails with
      // ClassCastException.
      return new TabThreeDaysBinding((LinearLayout) rootView, day1, day2, day3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
