/*
 * Wraps the crous_menu_row_list_item layout, whose root is one text view, so the root and title
 * are the same object. The inflate methods inflate the layout and pass it to bind, which checks
 * for null and casts without any child lookups.
 */
package com.melvonor.crous.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvonor.crous.R;
import com.google.android.material.textview.MaterialTextView;

public final class CrousMenuRowListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView title;

  private CrousMenuRowListItemBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CrousMenuRowListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrousMenuRowListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.crous_menu_row_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrousMenuRowListItemBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException naming the parameter; no lookup exists here that
    // would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the title; a root of another type throws ClassCastException.
    MaterialTextView title = (MaterialTextView) rootView;

    return new CrousMenuRowListItemBinding((MaterialTextView) rootView, title);
  }
}
