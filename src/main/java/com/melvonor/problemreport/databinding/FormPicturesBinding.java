/*
 * Gives typed access to the form_pictures layout: a ConstraintLayout root with a
 * HorizontalScrollView, a LinearLayout, and two MaterialTextViews named as a photo counter and an
 * error text. bind resolves the four children by id in declaration order and only then builds the
 * binding. The first absent id aborts with a NullPointerException carrying that id's resource
 * name. Because lookups stop at the first gap, a layout missing several views reports only the
 * earliest.
 */
package com.melvonor.problemreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.problemreport.R;
import com.google.android.material.textview.MaterialTextView;

public final class FormPicturesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView formHorizontalScrollviewPhotos;

  /**
   * Looked up independently of formHorizontalScrollviewPhotos. bind only checks that it exists
   * beneath the root, not where it sits.
   */
  @NonNull
  public final LinearLayout formLinearLayoutPhotos;

  @NonNull
  public final MaterialTextView formPhotosCounter;

  @NonNull
  public final MaterialTextView formPhotosError;

  private FormPicturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView formHorizontalScrollviewPhotos,
      @NonNull LinearLayout formLinearLayoutPhotos, @NonNull MaterialTextView formPhotosCounter,
      @NonNull MaterialTextView formPhotosError) {
    this.rootView = rootView;
    this.formHorizontalScrollviewPhotos = formHorizontalScrollviewPhotos;
    this.formLinearLayoutPhotos = formLinearLayoutPhotos;
    this.formPhotosCounter = formPhotosCounter;
    this.formPhotosError = formPhotosError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormPicturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormPicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent; addView runs only when attachToParent is true and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.form_pictures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Without an explicit null check, a null rootView makes the first lookup return null and then
   * throws at getResources.
   */
  @NonNull
  public static FormPicturesBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.form_horizontal_scrollview_photos;
      // Each lookup searches the subtrees of the root's children. A match of the wrong type throws
      // ClassCastException at the assignment rather than breaking out.
      HorizontalScrollView formHorizontalScrollviewPhotos = ViewBindings.findChildViewById(rootView, id);
      if (formHorizontalScrollviewPhotos == null) {
        break missingId;
      }

      id = R.id.form_linear_layout_photos;
      LinearLayout formLinearLayoutPhotos = ViewBindings.findChildViewById(rootView, id);
      if (formLinearLayoutPhotos == null) {
        break missingId;
      }

      id = R.id.form_photos_counter;
      MaterialTextView formPhotosCounter = ViewBindings.findChildViewById(rootView, id);
      if (formPhotosCounter == null) {
        break missingId;
      }

      id = R.id.form_photos_error;
      MaterialTextView formPhotosError = ViewBindings.findChildViewById(rootView, id);
      if (formPhotosError == null) {
        break missingId;
      }

      // All four were found; the root must be a ConstraintLayout or the cast throws.
      return new FormPicturesBinding((ConstraintLayout) rootView, formHorizontalScrollviewPhotos,
          formLinearLayoutPhotos, formPhotosCounter, formPhotosError);
    }
    // Example: if form_photos_counter is absent, id was set to it just before the failed check.
    // The message then ends with com.melvonor.problemreport:id/form_photos_counter, and
    // form_photos_error is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
