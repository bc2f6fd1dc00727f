/*
 * Binds the one-day tab layout, a LinearLayout root with a single required text view exposed as
 * day1. Inflate builds the tree from the layout resource and passes it to bind. Bind either
 * returns a binding with day1 set or throws naming the missing ID.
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

public final class TabOneDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView day1;

  private TabOneDayBinding(@NonNull LinearLayout rootView, @NonNull TextView day1) {
    this.rootView = rootView;
    this.day1 = day1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabOneDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabOneDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against the parent for layout params without attaching; a true attachToParent adds
    // the view by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_one_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabOneDayBinding bind(@NonNull View rootView) {
    // Holds the ID looked up last, which the message uses when the block is left by break.
    int id;
    missingId: {
      id = R.id.day_1;
      TextView day1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (day1 == null) {
        break missingId;
      }

      return new TabOneDayBinding((LinearLayout) rootView, day1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
