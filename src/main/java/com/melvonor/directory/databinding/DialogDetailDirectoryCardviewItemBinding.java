package com.melvonor.directory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.melvonor.directory.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * DialogDetailDirectoryCardviewItemBinding class for the dialog_detail_directory_cardview_item.xml<br>
 * This class is used to access the views in the dialog_detail_directory_cardview_item.xml file<br>
 * This class implements the <code>ViewBinding</code> interface
 * @property rootView <code>MaterialTextView</code> View object for the root view of the dialog_detail_directory_cardview_item.xml file<br>
 */
public final class DialogDetailDirectoryCardviewItemBinding implements ViewBinding {
  /**
   * This binding holds only the root view; bind looks up no child views, so the root is the whole
   * layout.
   */
  private final MaterialTextView rootView;

  private DialogDetailDirectoryCardviewItemBinding(MaterialTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public MaterialTextView getRoot() {
    return rootView;
  }

  /**
   * @fun inflate()
   * Inflates the DialogDetailDirectoryCardviewItemBinding object and returns it with the inflated views
   * @param inflater LayoutInflater of the layout
   * @return DialogDetailDirectoryCardviewItemBinding object
   */
  public static DialogDetailDirectoryCardviewItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * @fun inflate()
   * Inflates the DialogDetailDirectoryCardviewItemBinding object and returns it with the inflated views<br>
   * attaches the inflated views to the parent view accordingly to the attachToParent parameter
   * @param inflater LayoutInflater of the layout
   * @param parent ViewGroup of the parent view where the inflated views will be attached.
   * @param attachToParent Boolean to determine if the inflated views will be attached to the parent view.
   * @return DialogDetailDirectoryCardviewItemBinding object
   */
  public static DialogDetailDirectoryCardviewItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false makes parent only a source of layout params, and the inflated view itself comes back;
    // with true the inflater would return parent, which bind would then try to cast.
    View root = inflater.inflate(R.layout.dialog_detail_directory_cardview_item, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * @fun bind()
   * Binds the DialogDetailDirectoryCardviewItemBinding object to the view object of the dialog_detail_directory_cardview_item.xml file
   * @param rootView View object of the dialog_detail_directory_cardview_item.xml file
   * @return DialogDetailDirectoryCardviewItemBinding object
   */
  public static DialogDetailDirectoryCardviewItemBinding bind(View rootView) {
    // A null root fails here with a NullPointerException named rootView; a non-null root of
    // another type fails the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogDetailDirectoryCardviewItemBinding((MaterialTextView) rootView);
  }
}
