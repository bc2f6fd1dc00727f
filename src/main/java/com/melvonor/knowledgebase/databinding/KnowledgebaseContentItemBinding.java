/*
 * Typed access to the knowledgebase_content_item views: inflate creates the card and passes it to
 * bind, which finds image, logo_type, title and chevron_type in that order and keeps them in final
 * fields with the card root; the first one absent stops bind with an exception.
 */
package com.melvonor.knowledgebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.knowledgebase.R;
import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for knowledgebase_content_item: A row of a category's entries: image, title, and the link/video or chevron icon.
 */
public final class KnowledgebaseContentItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView logoType;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final AppCompatImageView chevronType;

  private KnowledgebaseContentItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView image,
      @NonNull AppCompatImageView logoType,
      @NonNull MaterialTextView title,
      @NonNull AppCompatImageView chevronType) {
    this.rootView = rootView;
    this.image = image;
    this.logoType = logoType;
    this.title = title;
    this.chevronType = chevronType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root card keeps no layout params from the XML until something adds it to
   * a parent.
   */
  @NonNull
  public static KnowledgebaseContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgebaseContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new card itself rather than the parent, which bind
    // casts to MaterialCardView; with attachToParent true, a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.knowledgebase_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgebaseContentItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being looked up, so when a check breaks out here the message names
    // that view: with logo_type and title both absent, only logo_type is reported.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.logo_type;
      AppCompatImageView logoType = ViewBindings.findChildViewById(rootView, id);
      if (logoType == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.chevron_type;
      AppCompatImageView chevronType = ViewBindings.findChildViewById(rootView, id);
      if (chevronType == null) {
        break missingId;
      }

      // Reached only when all four views were found.
      return new KnowledgebaseContentItemBinding((MaterialCardView) rootView, image, logoType, title, chevronType);
    }
    // getResourceName gives the package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
