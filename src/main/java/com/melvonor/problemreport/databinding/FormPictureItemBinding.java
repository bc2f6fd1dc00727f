/*
 * Gives typed access to the form_picture_item layout: a ConstraintLayout root holding a remove
 * button and two ShapeableImageView children, named for horizontal and vertical photos. Both
 * inflate overloads end in bind, which looks up each child by id in a fixed order and builds the
 * binding only when all three are found. If any is missing, bind throws a NullPointerException
 * naming the first missing id. The layout and this class must therefore agree on ids and view
 * types.
 */
package com.melvonor.problemreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.problemreport.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class FormPictureItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id beneath the root, never the root itself.
   */
  @NonNull
  public final MaterialButton formButtonRemovePhotos;

  /**
   * Both image views are required; bind fails if either id is absent.
   */
  @NonNull
  public final ShapeableImageView formShapeableImageviewPhotosHorizontal;

  @NonNull
  public final ShapeableImageView formShapeableImageviewPhotosVertical;

  private FormPictureItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton formButtonRemovePhotos,
      @NonNull ShapeableImageView formShapeableImageviewPhotosHorizontal,
      @NonNull ShapeableImageView formShapeableImageviewPhotosVertical) {
    this.rootView = rootView;
    this.formButtonRemovePhotos = formButtonRemovePhotos;
    this.formShapeableImageviewPhotosHorizontal = formShapeableImageviewPhotosHorizontal;
    this.formShapeableImageviewPhotosVertical = formShapeableImageviewPhotosVertical;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormPictureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormPictureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent; the view is attached by addView only when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.form_picture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There is no explicit null check here. A null rootView fails the first lookup and then throws
   * at getResources below, without the missing-view message.
   */
  @NonNull
  public static FormPictureItemBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.form_button_remove_photos;
      // findChildViewById returns null if rootView is not a ViewGroup; otherwise it searches each
      // child's subtree. A view of another type under this id throws ClassCastException on
      // assignment instead of breaking out.
      MaterialButton formButtonRemovePhotos = ViewBindings.findChildViewById(rootView, id);
      if (formButtonRemovePhotos == null) {
        break missingId;
      }

      id = R.id.form_shapeable_imageview_photos_horizontal;
      ShapeableImageView formShapeableImageviewPhotosHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (formShapeableImageviewPhotosHorizontal == null) {
        break missingId;
      }

      id = R.id.form_shapeable_imageview_photos_vertical;
      ShapeableImageView formShapeableImageviewPhotosVertical = ViewBindings.findChildViewById(rootView, id);
      if (formShapeableImageviewPhotosVertical == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FormPictureItemBinding((ConstraintLayout) rootView, formButtonRemovePhotos,
          formShapeableImageviewPhotosHorizontal, formShapeableImageviewPhotosVertical);
    }
    // id still holds the last id tried, which is the missing one. getResourceName gives the
    // package:type/entry form, e.g. com.melvonor.problemreport:id/form_button_remove_photos when
    // the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
