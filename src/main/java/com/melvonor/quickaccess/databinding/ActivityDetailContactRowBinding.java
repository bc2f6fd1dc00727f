/*
 * Wraps one inflated row layout whose root is a card view and holds typed references to its icon,
 * redirect icon, constraint container and text view. Callers either inflate the layout through one
 * of the inflate overloads or pass an existing root to bind. Both paths end in bind, which
 * resolves every child by id and builds an instance only when all of them are present. The fields
 * are final and set once in the private constructor, so a binding always reflects the view tree it
 * was built from.
 */
package com.melvonor.quickaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.quickaccess.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityDetailContactRowBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is the same object as recyclerViewCardView and is exposed through
   * getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView contactIcon;

  @NonNull
  public final AppCompatImageView contactIconRedirect;

  @NonNull
  public final ConstraintLayout contactLinear;

  @NonNull
  public final MaterialTextView contactText;

  /**
   * Not looked up by id: it is the root itself, cast to a card view in bind.
   */
  @NonNull
  public final MaterialCardView recyclerViewCardView;

  private ActivityDetailContactRowBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView contactIcon, @NonNull AppCompatImageView contactIconRedirect,
      @NonNull ConstraintLayout contactLinear, @NonNull MaterialTextView contactText,
      @NonNull MaterialCardView recyclerViewCardView) {
    this.rootView = rootView;
    this.contactIcon = contactIcon;
    this.contactIconRedirect = contactIconRedirect;
    this.contactLinear = contactLinear;
    this.contactText = contactText;
    this.recyclerViewCardView = recyclerViewCardView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailContactRowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container until some caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailContactRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent, which bind
    // needs; the parent, when given, still supplies layout parameters. With attachToParent true,
    // parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.activity_detail_contact_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailContactRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id being tried, so when a lookup returns null and the break jumps past the
    // return, the message names that view; for example, a missing contact_text leaves id at
    // R.id.contact_text.
    missingId: {
      id = R.id.contact_icon;
      AppCompatImageView contactIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactIcon == null) {
        break missingId;
      }

      id = R.id.contact_icon_redirect;
      AppCompatImageView contactIconRedirect = ViewBindings.findChildViewById(rootView, id);
      if (contactIconRedirect == null) {
        break missingId;
      }

      id = R.id.contact_linear;
      ConstraintLayout contactLinear = ViewBindings.findChildViewById(rootView, id);
      if (contactLinear == null) {
        break missingId;
      }

      id = R.id.contact_text;
      MaterialTextView contactText = ViewBindings.findChildViewById(rootView, id);
      if (contactText == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own view is taken by
      // casting; a root that is not a MaterialCardView throws ClassCastException.
      MaterialCardView recyclerViewCardView = (MaterialCardView) rootView;

      return new ActivityDetailContactRowBinding((MaterialCardView) rootView, contactIcon,
          contactIconRedirect, contactLinear, contactText, recyclerViewCardView);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
