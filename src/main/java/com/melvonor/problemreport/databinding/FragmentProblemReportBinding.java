/*
 * Gives typed access to the fragment_problem_report layout. Its CoordinatorLayout root holds a
 * BottomAppBar, an ExtendedFloatingActionButton named for submitting, and a LinearLayoutCompat
 * named as the form's root container. bind looks these up in that order and builds the binding
 * only when all are present; otherwise it throws a NullPointerException with the first missing id.
 * Callers then reach the views through the public fields and the coordinator through getRoot().
 */
package com.melvonor.problemreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.problemreport.R;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FragmentProblemReportBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomAppBar formBottomAppBar;

  @NonNull
  public final ExtendedFloatingActionButton formFabSubmit;

  /**
   * Found by id beneath the coordinator. Unlike in the single-view bindings, this is a different
   * view from rootView.
   */
  @NonNull
  public final LinearLayoutCompat formRootContainer;

  private FragmentProblemReportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomAppBar formBottomAppBar,
      @NonNull ExtendedFloatingActionButton formFabSubmit,
      @NonNull LinearLayoutCompat formRootContainer) {
    this.rootView = rootView;
    this.formBottomAppBar = formBottomAppBar;
    this.formFabSubmit = formFabSubmit;
    this.formRootContainer = formRootContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProblemReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProblemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params; addView attaches on request and then needs parent non-null.
    View root = inflater.inflate(R.layout.fragment_problem_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Without an explicit null check, a null rootView fails the first lookup and throws at
   * getResources below.
   */
  @NonNull
  public static FragmentProblemReportBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.form_bottom_app_bar;
      BottomAppBar formBottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (formBottomAppBar == null) {
        break missingId;
      }

      id = R.id.form_fab_submit;
      // A view of the wrong type under this id throws ClassCastException at assignment rather than
      // breaking out.
      ExtendedFloatingActionButton formFabSubmit = ViewBindings.findChildViewById(rootView, id);
      if (formFabSubmit == null) {
        break missingId;
      }

      id = R.id.form_root_container;
      LinearLayoutCompat formRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (formRootContainer == null) {
        break missingId;
      }

      // All three were found; a root that is not a CoordinatorLayout throws ClassCastException
      // here.
      return new FragmentProblemReportBinding((CoordinatorLayout) rootView, formBottomAppBar,
          formFabSubmit, formRootContainer);
    }
    // Example: if form_fab_submit is missing, the message ends with
    // com.melvonor.problemreport:id/form_fab_submit, and form_root_container is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
