/*
 * Binds the dialog_loader layout: a ConstraintLayout root with a ProgressBar and a
 * MaterialTextView, held in public final fields. Both inflation paths end in bind, which looks up
 * the two children in a fixed order and stops at the first one missing.
 */
package com.melvonor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.core.R;
import com.google.android.material.textview.MaterialTextView;

public final class DialogLoaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ProgressBar dialogLoaderProgressBar;

  public final MaterialTextView dialogLoaderText;

  private DialogLoaderBinding(ConstraintLayout rootView, ProgressBar dialogLoaderProgressBar,
      MaterialTextView dialogLoaderText) {
    this.rootView = rootView;
    this.dialogLoaderProgressBar = dialogLoaderProgressBar;
    this.dialogLoaderText = dialogLoaderText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogLoaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogLoaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogLoaderBinding bind(View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor and leaves id holding the id that failed.
    // For example, if the progress bar is found but the text is not, id is R.id.dialog_loader_text
    // and the message names that entry.
    missingId: {
      id = R.id.dialog_loader_progressBar;
      ProgressBar dialogLoaderProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoaderProgressBar == null) {
        break missingId;
      }

      id = R.id.dialog_loader_text;
      MaterialTextView dialogLoaderText = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoaderText == null) {
        break missingId;
      }

      return new DialogLoaderBinding((ConstraintLayout) rootView, dialogLoaderProgressBar,
          dialogLoaderText);
    }
    // getResourceName yields the package:type/entry form of the id, so the exception shows a
    // resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
