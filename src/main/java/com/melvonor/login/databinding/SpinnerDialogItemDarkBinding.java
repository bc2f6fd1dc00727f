/*
 * Binds the spinner_dialog_item_dark layout, a LinearLayout row holding an image (image1) and a
 * text (text1), so code that fills the row can reach both through typed fields. inflate creates
 * the row and bind resolves both children, throwing if either id is absent. The binding only keeps
 * the references and adds no behaviour of its own.
 */
package com.melvonor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.login.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * <p>A spinner dialog list item with an image and a text.</p>
 */
public final class SpinnerDialogItemDarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView image1;

  @NonNull
  public final MaterialTextView text1;

  private SpinnerDialogItemDarkBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView image1, @NonNull MaterialTextView text1) {
    this.rootView = rootView;
    this.image1 = image1;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerDialogItemDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerDialogItemDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the row's layout params but attaching is left to the flag, so a caller
    // that attaches rows itself passes false.
    View root = inflater.inflate(R.layout.spinner_dialog_item_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerDialogItemDarkBinding bind(@NonNull View rootView) {
    int id;
    // image1 is checked before text1, so if both are missing the exception names only image1.
    missingId: {
      id = R.id.image1;
      ShapeableImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.text1;
      MaterialTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new SpinnerDialogItemDarkBinding((LinearLayout) rootView, image1, text1);
    }
    // The numeric id is converted to its resource name so the exception tells which child the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
