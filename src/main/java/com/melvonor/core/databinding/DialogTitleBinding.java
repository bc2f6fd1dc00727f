/*
 * Binds the dialog_title layout, whose root is a single AppCompatTextView. The same view is stored
 * both as the root and as the public dialogTitle field. The inflate overloads delegate to bind,
 * which null-checks and casts.
 */
package com.melvonor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.melvonor.core.R;

public final class DialogTitleBinding implements ViewBinding {
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView dialogTitle;

  private DialogTitleBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView dialogTitle) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTitleBinding bind(@NonNull View rootView) {
    // The parameter is annotated @NonNull, but the annotation is not enforced at run time, so this
    // check turns a null into a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The title is the root itself, so getRoot() and dialogTitle return the same object.
    AppCompatTextView dialogTitle = (AppCompatTextView) rootView;

    return new DialogTitleBinding((AppCompatTextView) rootView, dialogTitle);
  }
}
