package com.melvonor.directory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.directory.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * DirectoryLayoutBinding Class for accessing the views in the <code>directory_layout.xml</code> layout file.<br>
 * This class is used to bind the views in the layout to the Activties.<br>
 * Implements <code>ViewBinding</code> interface.<br>
 * @property rootView ConstraintLayout View object for the root view of the <code>directory_layout.xml</code> layout file<br>
 * @property fav0 <code>Group</code> View object first favorite group<br>
 * @property fav1 <code>Group</code> View object second favorite group<br>
 * @property fav2 <code>Group</code> View object third favorite group<br>
 * @property fav3 Group View object fourth favorite group<br>
 * @property fav4 Group View object fifth favorite group<br>
 * @property favAll Group View object all favorites group<br>
 * @property favContainer ConstraintLayout View object container of the favorites groups<br>
 * @property favFullName0 MaterialButton View object first favorite contact name<br>
 * @property favFullName1 MaterialButton View object second favorite contact name<br>
 * @property favFullName2 MaterialButton View object third favorite contact name<br>
 * @property favFullName3 MaterialButton View object fourth favorite contact name<br>
 * @property favFullName4 MaterialButton View object fifth favorite contact name<br>
 * @property favFullNameAll <code>MaterialButton</code> View object all favorite contact names<br>
 * @property favImage0 <code>ShapeableImageView</code> View object first favorite contact image<br>
 * @property favImage1 <code>ShapeableImageView</code> View object second favorite contact image<br>
 * @property favImage2 <code>ShapeableImageView</code> View object third favorite contact image<br>
 * @property favImage3 <code>ShapeableImageView</code> View object fourth favorite contact image<br>
 * @property favImage4 <code>ShapeableImageView</code> View object fifth favorite contact image<br>
 * @property favImageAll <code>ShapeableImageView</code> View object all favorite contact images<br>
 * @property favTextWhenEmpty <code>MaterialTextView</code> View object text when favorites is empty<br>
 * @property searchButton <code>MaterialButton</code> View object search button<br>
 * @constructor <code>ConstraintLayout</code> directory layouyt
 * @see androidx.viewbinding.ViewBinding
 * @see android.view.LayoutInflater
 * @see android.view.ViewGroup
 * @see android.view.View
 * @see androidx.constraintlayout.widget.ConstraintLayout
 */
public final class DirectoryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group fav0;

  @NonNull
  public final Group fav1;

  @NonNull
  public final Group fav2;

  @NonNull
  public final Group fav3;

  @NonNull
  public final Group fav4;

  @NonNull
  public final Group favAll;

  @NonNull
  public final ConstraintLayout favContainer;

  @NonNull
  public final MaterialButton favFullName0;

  @NonNull
  public final MaterialButton favFullName1;

  @NonNull
  public final MaterialButton favFullName2;

  @NonNull
  public final MaterialButton favFullName3;

  @NonNull
  public final MaterialButton favFullName4;

  @NonNull
  public final MaterialButton favFullNameAll;

  @NonNull
  public final ShapeableImageView favImage0;

  @NonNull
  public final ShapeableImageView favImage1;

  @NonNull
  public final ShapeableImageView favImage2;

  @NonNull
  public final ShapeableImageView favImage3;

  @NonNull
  public final ShapeableImageView favImage4;

  @NonNull
  public final ShapeableImageView favImageAll;

  @NonNull
  public final MaterialTextView favTextWhenEmpty;

  @NonNull
  public final MaterialButton searchButton;

  private DirectoryLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Group fav0,
      @NonNull Group fav1, @NonNull Group fav2, @NonNull Group fav3, @NonNull Group fav4,
      @NonNull Group favAll, @NonNull ConstraintLayout favContainer,
      @NonNull MaterialButton favFullName0, @NonNull MaterialButton favFullName1,
      @NonNull MaterialButton favFullName2, @NonNull MaterialButton favFullName3,
      @NonNull MaterialButton favFullName4, @NonNull MaterialButton favFullNameAll,
      @NonNull ShapeableImageView favImage0, @NonNull ShapeableImageView favImage1,
      @NonNull ShapeableImageView favImage2, @NonNull ShapeableImageView favImage3,
      @NonNull ShapeableImageView favImage4, @NonNull ShapeableImageView favImageAll,
      @NonNull MaterialTextView favTextWhenEmpty, @NonNull MaterialButton searchButton) {
    this.rootView = rootView;
    this.fav0 = fav0;
    this.fav1 = fav1;
    this.fav2 = fav2;
    this.fav3 = fav3;
    this.fav4 = fav4;
    this.favAll = favAll;
    this.favContainer = favContainer;
    this.favFullName0 = favFullName0;
    this.favFullName1 = favFullName1;
    this.favFullName2 = favFullName2;
    this.favFullName3 = favFullName3;
    this.favFullName4 = favFullName4;
    this.favFullNameAll = favFullNameAll;
    this.favImage0 = favImage0;
    this.favImage1 = favImage1;
    this.favImage2 = favImage2;
    this.favImage3 = favImage3;
    this.favImage4 = favImage4;
    this.favImageAll = favImageAll;
    this.favTextWhenEmpty = favTextWhenEmpty;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same view that was passed to bind, the one to attach or show.
    return rootView;
  }

  /**
   * @fun inflate
   * Inflates the DirectoryLayoutBinding object and returns it
   * @param inflater LayoutInflater object
   * @return DirectoryLayoutBinding object
   */
  @NonNull
  public static DirectoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams; the caller
    // attaches the view and supplies them.
    return inflate(inflater, null, false);
  }

  /**
   * @fun inflate
   * Inflates the DirectoryLayoutBinding object and returns it attaches the views to the parent
   * @param inflater LayoutInflater object
   * @param parent ViewGroup object
   * @param attachToParent Boolean to attach the views to the parent
   * @return DirectoryLayoutBinding object
   */
  @NonNull
  public static DirectoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes parent only a source of layout params, so the inflated root itself is returned;
    // passing attachToParent here would make the inflater return parent, which bind would then
    // cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.directory_layout, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * @fun bind
   * Binds the views in the layout to the DirectoryLayoutBinding object
   * @param rootView View object
   * @return DirectoryLayoutBinding object
   */
  @NonNull
  public static DirectoryLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the error below with id still holding the
    // missing view's id, and only a complete set of views reaches the return. Lookups run in this
    // order, so when several views are missing only the first one in this order is reported.
    missingId: {
      id = R.id.fav0;
      // findChildViewById returns the type the variable asks for; a view that has this id but
      // another type throws ClassCastException on assignment rather than taking the missing-view
      // path.
      Group fav0 = ViewBindings.findChildViewById(rootView, id);
      if (fav0 == null) {
        break missingId;
      }

      id = R.id.fav1;
      Group fav1 = ViewBindings.findChildViewById(rootView, id);
      if (fav1 == null) {
        break missingId;
      }

      id = R.id.fav2;
      Group fav2 = ViewBindings.findChildViewById(rootView, id);
      if (fav2 == null) {
        break missingId;
      }

      id = R.id.fav3;
      Group fav3 = ViewBindings.findChildViewById(rootView, id);
      if (fav3 == null) {
        break missingId;
      }

      id = R.id.fav4;
      Group fav4 = ViewBindings.findChildViewById(rootView, id);
      if (fav4 == null) {
        break missingId;
      }

      // Besides the five numbered slots, the favorites area has an all entry made of a group, a
      // button and an image, each required like the others.
      id = R.id.fav_all;
      Group favAll = ViewBindings.findChildViewById(rootView, id);
      if (favAll == null) {
        break missingId;
      }

      id = R.id.fav_container;
      ConstraintLayout favContainer = ViewBindings.findChildViewById(rootView, id);
      if (favContainer == null) {
        break missingId;
      }

      id = R.id.fav_full_name_0;
      MaterialButton favFullName0 = ViewBindings.findChildViewById(rootView, id);
      if (favFullName0 == null) {
        break missingId;
      }

      id = R.id.fav_full_name_1;
      MaterialButton favFullName1 = ViewBindings.findChildViewById(rootView, id);
      if (favFullName1 == null) {
        break missingId;
      }

      id = R.id.fav_full_name_2;
      MaterialButton favFullName2 = ViewBindings.findChildViewById(rootView, id);
      if (favFullName2 == null) {
        break missingId;
      }

      id = R.id.fav_full_name_3;
      MaterialButton favFullName3 = ViewBindings.findChildViewById(rootView, id);
      if (favFullName3 == null) {
        break missingId;
      }

      id = R.id.fav_full_name_4;
      MaterialButton favFullName4 = ViewBindings.findChildViewById(rootView, id);
      if (favFullName4 == null) {
        break missingId;
      }

      id = R.id.fav_full_name_all;
      MaterialButton favFullNameAll = ViewBindings.findChildViewById(rootView, id);
      if (favFullNameAll == null) {
        break missingId;
      }

      id = R.id.fav_image_0;
      ShapeableImageView favImage0 = ViewBindings.findChildViewById(rootView, id);
      if (favImage0 == null) {
        break missingId;
      }

      id = R.id.fav_image_1;
      ShapeableImageView favImage1 = ViewBindings.findChildViewById(rootView, id);
      if (favImage1 == null) {
        break missingId;
      }

      id = R.id.fav_image_2;
      ShapeableImageView favImage2 = ViewBindings.findChildViewById(rootView, id);
      if (favImage2 == null) {
        break missingId;
      }

      id = R.id.fav_image_3;
      ShapeableImageView favImage3 = ViewBindings.findChildViewById(rootView, id);
      if (favImage3 == null) {
        break missingId;
      }

      id = R.id.fav_image_4;
      ShapeableImageView favImage4 = ViewBindings.findChildViewById(rootView, id);
      if (favImage4 == null) {
        break missingId;
      }

      id = R.id.fav_image_all;
      ShapeableImageView favImageAll = ViewBindings.findChildViewById(rootView, id);
      if (favImageAll == null) {
        break missingId;
      }

      // Even the text shown when there are no favorites must be present in the layout; bind fails
      // if it is absent.
      id = R.id.fav_text_when_empty;
      MaterialTextView favTextWhenEmpty = ViewBindings.findChildViewById(rootView, id);
      if (favTextWhenEmpty == null) {
        break missingId;
      }

      id = R.id.searchButton;
      MaterialButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new DirectoryLayoutBinding((ConstraintLayout) rootView, fav0, fav1, fav2, fav3, fav4,
          favAll, favContainer, favFullName0, favFullName1, favFullName2, favFullName3, favFullName4,
          favFullNameAll, favImage0, favImage1, favImage2, favImage3, favImage4, favImageAll,
          favTextWhenEmpty, searchButton);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // One missing view fails the whole bind; no partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
