/*
 * Connects the views of the fragment_problem_report_static layout to typed fields, so callers can
 * reach them without doing their own lookups. A caller either inflates the layout through one of
 * the two inflate methods or passes an already inflated root to bind. Both paths end in bind,
 * which finds each child by id in a fixed order and builds an instance only when every one is
 * present. Once built, the instance holds only final references and keeps no other state.
 */
package com.melvonor.problemreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.problemreport.R;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds eleven child views plus the root. Each field is final and non-null because the private
 * constructor is reached only from bind, after every lookup has succeeded.
 */
public final class FragmentProblemReportStaticBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It stays private and is exposed only through getRoot, as the
   * ViewBinding interface requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextInputLayout commentInputText;

  @NonNull
  public final BottomAppBar formBottomAppBar;

  @NonNull
  public final ExtendedFloatingActionButton formFabSubmit;

  @NonNull
  public final MaterialTextView formPhotosCounter;

  @NonNull
  public final MaterialTextView formPhotosError;

  @NonNull
  public final TextInputLayout locationInputText;

  @NonNull
  public final ConstraintLayout pictureContainer;

  @NonNull
  public final RecyclerView pictureRecyclerView;

  @NonNull
  public final MaterialTextView pictureTextView;

  @NonNull
  public final TextInputLayout titleInputText;

  @NonNull
  public final TextInputLayout typeInputText;

  /**
   * Private, so every instance comes from bind, which passes only views it has actually found.
   */
  private FragmentProblemReportStaticBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputLayout commentInputText, @NonNull BottomAppBar formBottomAppBar,
      @NonNull ExtendedFloatingActionButton formFabSubmit,
      @NonNull MaterialTextView formPhotosCounter, @NonNull MaterialTextView formPhotosError,
      @NonNull TextInputLayout locationInputText, @NonNull ConstraintLayout pictureContainer,
      @NonNull RecyclerView pictureRecyclerView, @NonNull MaterialTextView pictureTextView,
      @NonNull TextInputLayout titleInputText, @NonNull TextInputLayout typeInputText) {
    this.rootView = rootView;
    this.commentInputText = commentInputText;
    this.formBottomAppBar = formBottomAppBar;
    this.formFabSubmit = formFabSubmit;
    this.formPhotosCounter = formPhotosCounter;
    this.formPhotosError = formPhotosError;
    this.locationInputText = locationInputText;
    this.pictureContainer = pictureContainer;
    this.pictureRecyclerView = pictureRecyclerView;
    this.pictureTextView = pictureTextView;
    this.titleInputText = titleInputText;
    this.typeInputText = typeInputText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProblemReportStaticBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's own layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProblemReportStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view afterwards when asked. Inflating with
    // attach set to true would return the parent instead of the new root, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.fragment_problem_report_static, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProblemReportStaticBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the error.
    int id;
    // Any failed lookup breaks out to the error path after this block. Reaching the end of the
    // block normally is not possible, because its last statement returns.
    missingId: {
      id = R.id.comment_input_text;
      // Lookups run in field order. When several views are missing, only the first one in this
      // order is reported, for example comment_input_text ahead of type_input_text.
      TextInputLayout commentInputText = ViewBindings.findChildViewById(rootView, id);
      if (commentInputText == null) {
        break missingId;
      }

      id = R.id.form_bottom_app_bar;
      BottomAppBar formBottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (formBottomAppBar == null) {
        break missingId;
      }

      id = R.id.form_fab_submit;
      ExtendedFloatingActionButton formFabSubmit = ViewBindings.findChildViewById(rootView, id);
      if (formFabSubmit == null) {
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

      id = R.id.location_input_text;
      TextInputLayout locationInputText = ViewBindings.findChildViewById(rootView, id);
      if (locationInputText == null) {
        break missingId;
      }

      id = R.id.picture_container;
      ConstraintLayout pictureContainer = ViewBindings.findChildViewById(rootView, id);
      if (pictureContainer == null) {
        break missingId;
      }

      id = R.id.picture_recycler_view;
      RecyclerView pictureRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pictureRecyclerView == null) {
        break missingId;
      }

      id = R.id.picture_text_view;
      MaterialTextView pictureTextView = ViewBindings.findChildViewById(rootView, id);
      if (pictureTextView == null) {
        break missingId;
      }

      id = R.id.title_input_text;
      TextInputLayout titleInputText = ViewBindings.findChildViewById(rootView, id);
      if (titleInputText == null) {
        break missingId;
      }

      id = R.id.type_input_text;
      TextInputLayout typeInputText = ViewBindings.findChildViewById(rootView, id);
      if (typeInputText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout. Any other root type fails
      // here with ClassCastException, even though every child was found.
      return new FragmentProblemReportStaticBinding((CoordinatorLayout) rootView, commentInputText,
          formBottomAppBar, formFabSubmit, formPhotosCounter, formPhotosError, locationInputText,
          pictureContainer, pictureRecyclerView, pictureTextView, titleInputText, typeInputText);
    }
    // Converts the id left by the failed lookup into its resource name, so the message names the
    // view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a caller never receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
