/*
 * Typed access to the categories_profile_entry_radio views: both inflate methods end in bind,
 * which looks up the radio button by id and wraps it with the root view, throwing when the button
 * is absent.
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
import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * Binding for categories_profile_entry_radio: A profile row with a radio button (one profile may be chosen).
 */
public final class CategoriesProfileEntryRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialRadioButton entryCompound;

  private CategoriesProfileEntryRadioBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialRadioButton entryCompound) {
    this.rootView = rootView;
    this.entryCompound = entryCompound;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes from the XML are dropped until a
   * parent gives it params.
   */
  @NonNull
  public static CategoriesProfileEntryRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoriesProfileEntryRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching happens only through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.categories_profile_entry_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesProfileEntryRadioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a failed lookup, break leaves the block with id still naming that view, and the code
    // after the block turns that id into its resource name for the message.
    missingId: {
      id = R.id.entry_compound;
      MaterialRadioButton entryCompound = ViewBindings.findChildViewById(rootView, id);
      if (entryCompound == null) {
        break missingId;
      }

      return new CategoriesProfileEntryRadioBinding((LinearLayoutCompat) rootView, entryCompound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
