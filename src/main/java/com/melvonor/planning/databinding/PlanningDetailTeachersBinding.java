/*
 * Binds planning_detail_teachers, a MaterialCardView with one LinearLayoutCompat child,
 * linearLayoutDetailTeacherList; it serves standalone inflation and the teachers include that
 * PlanningDetailLayoutBinding.bind resolves.
 */
package com.melvonor.planning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.planning.R;
import com.google.android.material.card.MaterialCardView;

public final class PlanningDetailTeachersBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Found among the card's descendants by R.id.linear_layout_detail_teacher_list; non-null in any
   * returned binding.
   */
  @NonNull
  public final LinearLayoutCompat linearLayoutDetailTeacherList;

  private PlanningDetailTeachersBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayoutCompat linearLayoutDetailTeacherList) {
    this.rootView = rootView;
    this.linearLayoutDetailTeacherList = linearLayoutDetailTeacherList;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanningDetailTeachersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanningDetailTeachersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false so that bind receives the card root whether or not a parent is given.
    View root = inflater.inflate(R.layout.planning_detail_teachers, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanningDetailTeachersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Single lookup, so the message below always names the teacher list id.
    missingId: {
      id = R.id.linear_layout_detail_teacher_list;
      LinearLayoutCompat linearLayoutDetailTeacherList = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDetailTeacherList == null) {
        break missingId;
      }

      // The root must be a MaterialCardView or the cast throws ClassCastException.
      return new PlanningDetailTeachersBinding((MaterialCardView) rootView,
          linearLayoutDetailTeacherList);
    }
    // getResourceName converts the id for the message; the resulting NullPointerException also
    // aborts an enclosing PlanningDetailLayoutBinding.bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
