/*
 * Wraps the crous_item_title layout, whose root is a single text view, so the root and titleText
 * are one object. bind needs no child lookups; it only checks for null and casts, and the inflate
 * methods feed it the freshly inflated root.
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

public final class CrousItemTitleBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView titleText;

  private CrousItemTitleBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CrousItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrousItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.crous_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrousItemTitleBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the parameter name; no child lookup exists
    // here that would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root is the title view itself, so a cast suffices; a root that is not a
    // MaterialTextView throws ClassCastException.
    MaterialTextView titleText = (MaterialTextView) rootView;

    return new CrousItemTitleBinding((MaterialTextView) rootView, titleText);
  }
}
