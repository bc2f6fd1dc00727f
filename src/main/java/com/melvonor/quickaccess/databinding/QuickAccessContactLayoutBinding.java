/*
 * Binds the quick access screen, a scrolling root that holds two parallel sections, contacts and
 * quick access entries. Each section has a title, a recycler view inside a nested scrollable host,
 * a see-more button and a constraint Group, and there is also an error message view. Inflation and
 * binding follow one path: inflate produces the root, and bind resolves all twelve children by id
 * and builds the instance, throwing if any child is missing. The fields are final and public, so
 * callers reach the views directly; none of them is the root itself.
 */
package com.melvonor.quickaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.core.presentation.viewpagers.NestedScrollableHost;
import com.melvonor.quickaccess.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class QuickAccessContactLayoutBinding implements ViewBinding {
  /**
   * A NestedScrollView holds a single direct child, so every lookup in bind goes through that one
   * child's subtree.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout contactContainer;

  /**
   * A ConstraintLayout Group is a helper view that applies visibility to the views it references;
   * it is found by id like any other child.
   */
  @NonNull
  public final Group contactGroup;

  @NonNull
  public final RecyclerView contactRecyclerview;

  /**
   * Wrapper type from the core presentation package placed around the recycler view; the binding
   * only holds the reference.
   */
  @NonNull
  public final NestedScrollableHost contactRecyclerviewContainer;

  @NonNull
  public final MaterialButton contactSeeMoreButton;

  @NonNull
  public final MaterialTextView contactTitleSection;

  /**
   * bind requires this view to exist whether or not an error is being shown.
   */
  @NonNull
  public final MaterialTextView quickaccessErrorMessage;

  @NonNull
  public final Group quickaccessGroup;

  @NonNull
  public final RecyclerView quickaccessRecyclerview;

  @NonNull
  public final NestedScrollableHost quickaccessRecyclerviewContainer;

  @NonNull
  public final MaterialButton quickaccessSeeMoreButton;

  @NonNull
  public final MaterialTextView quickaccessTitleSection;

  private QuickAccessContactLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout contactContainer, @NonNull Group contactGroup,
      @NonNull RecyclerView contactRecyclerview,
      @NonNull NestedScrollableHost contactRecyclerviewContainer,
      @NonNull MaterialButton contactSeeMoreButton, @NonNull MaterialTextView contactTitleSection,
      @NonNull MaterialTextView quickaccessErrorMessage, @NonNull Group quickaccessGroup,
      @NonNull RecyclerView quickaccessRecyclerview,
      @NonNull NestedScrollableHost quickaccessRecyclerviewContainer,
      @NonNull MaterialButton quickaccessSeeMoreButton,
      @NonNull MaterialTextView quickaccessTitleSection) {
    this.rootView = rootView;
    this.contactContainer = contactContainer;
    this.contactGroup = contactGroup;
    this.contactRecyclerview = contactRecyclerview;
    this.contactRecyclerviewContainer = contactRecyclerviewContainer;
    this.contactSeeMoreButton = contactSeeMoreButton;
    this.contactTitleSection = contactTitleSection;
    this.quickaccessErrorMessage = quickaccessErrorMessage;
    this.quickaccessGroup = quickaccessGroup;
    this.quickaccessRecyclerview = quickaccessRecyclerview;
    this.quickaccessRecyclerviewContainer = quickaccessRecyclerviewContainer;
    this.quickaccessSeeMoreButton = quickaccessSeeMoreButton;
    this.quickaccessTitleSection = quickaccessTitleSection;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickAccessContactLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the returned root has no parent until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickAccessContactLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value the layout root rather than the parent,
    // which bind relies on; the parent still supplies layout parameters. Attaching happens
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.quick_access_contact_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickAccessContactLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run through the contacts section first, then quick access, each in alphabetical
    // id order. id always holds the id being tried, so if both see-more buttons were missing, the
    // message would name contact_see_more_button because it is tried first.
    missingId: {
      id = R.id.contact_container;
      ConstraintLayout contactContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactContainer == null) {
        break missingId;
      }

      id = R.id.contact_group;
      Group contactGroup = ViewBindings.findChildViewById(rootView, id);
      if (contactGroup == null) {
        break missingId;
      }

      id = R.id.contact_recyclerview;
      RecyclerView contactRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (contactRecyclerview == null) {
        break missingId;
      }

      id = R.id.contact_recyclerview_container;
      // findChildViewById is generic, so a view of some other type under this id would fail with
      // ClassCastException at this assignment rather than being reported as missing.
      NestedScrollableHost contactRecyclerviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactRecyclerviewContainer == null) {
        break missingId;
      }

      id = R.id.contact_see_more_button;
      MaterialButton contactSeeMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (contactSeeMoreButton == null) {
        break missingId;
      }

      id = R.id.contact_title_section;
      MaterialTextView contactTitleSection = ViewBindings.findChildViewById(rootView, id);
      if (contactTitleSection == null) {
        break missingId;
      }

      id = R.id.quickaccess_error_message;
      MaterialTextView quickaccessErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (quickaccessErrorMessage == null) {
        break missingId;
      }

      id = R.id.quickaccess_group;
      Group quickaccessGroup = ViewBindings.findChildViewById(rootView, id);
      if (quickaccessGroup == null) {
        break missingId;
      }

      id = R.id.quickaccess_recyclerview;
      RecyclerView quickaccessRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (quickaccessRecyclerview == null) {
        break missingId;
      }

      id = R.id.quickaccess_recyclerview_container;
      NestedScrollableHost quickaccessRecyclerviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (quickaccessRecyclerviewContainer == null) {
        break missingId;
      }

      id = R.id.quickaccess_see_more_button;
      MaterialButton quickaccessSeeMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (quickaccessSeeMoreButton == null) {
        break missingId;
      }

      id = R.id.quickaccess_title_section;
      MaterialTextView quickaccessTitleSection = ViewBindings.findChildViewById(rootView, id);
      if (quickaccessTitleSection == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only here, after all twelve lookups have succeeded.
      return new QuickAccessContactLayoutBinding((NestedScrollView) rootView, contactContainer,
          contactGroup, contactRecyclerview, contactRecyclerviewContainer, contactSeeMoreButton,
          contactTitleSection, quickaccessErrorMessage, quickaccessGroup, quickaccessRecyclerview,
          quickaccessRecyclerviewContainer, quickaccessSeeMoreButton, quickaccessTitleSection);
    }
    // Reached only through a break; getResourceName converts the int id to a package:id/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
