/*
 * Gives typed access to the categories_profile_entry_check views: inflate builds the view tree and
 * passes it to bind, which finds the check box by id and pairs it with the root; a missing check
 * box ends in an exception naming its id.
 */
package com.melvonor.knowledgebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.knowledgebase.R;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Binding for categories_profile_entry_check: A profile row with a check box (several profiles may be chosen).
 */
public final class CategoriesProfileEntryCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCheckBox entryCompound;

  private CategoriesProfileEntryCheckBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCheckBox entryCompound) {
    this.rootView = rootView;
    this.entryCompound = entryCompound;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the root's layout_width and layout_height, so the
   * returned root has no layout params until it is added to a parent.
   */
  @NonNull
  public static CategoriesProfileEntryCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoriesProfileEntryCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves the root's layout params here; adding happens below, and
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.categories_profile_entry_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesProfileEntryCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.entry_compound;
      MaterialCheckBox entryCompound = ViewBindings.findChildViewById(rootView, id);
      if (entryCompound == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayoutCompat.
      return new CategoriesProfileEntryCheckBinding((LinearLayoutCompat) rootView, entryCompound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
