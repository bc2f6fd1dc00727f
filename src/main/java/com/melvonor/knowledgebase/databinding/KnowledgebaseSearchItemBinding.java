/*
 * Inflates or wraps a search result card, a MaterialCardView root holding three image views and
 * two text views, and exposes those five as fields. Inflation always ends in bind, which finds the
 * children by id in a fixed order and throws on the first one absent. A layout edit that drops or
 * renames an id therefore fails when the row is bound rather than later on use.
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
 * Binding for knowledgebase_search_item: A search result row: image, highlighted title and excerpt, and its icons.
 */
public final class KnowledgebaseSearchItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind fails if the layout's root is not a MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView logoType;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView content;

  @NonNull
  public final AppCompatImageView chevronType;

  private KnowledgebaseSearchItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView image,
      @NonNull AppCompatImageView logoType,
      @NonNull MaterialTextView title,
      @NonNull MaterialTextView content,
      @NonNull AppCompatImageView chevronType) {
    this.rootView = rootView;
    this.image = image;
    this.logoType = logoType;
    this.title = title;
    this.content = content;
    this.chevronType = chevronType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgebaseSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgebaseSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent only supplies layout params. Attaching is done by hand
    // afterwards, and attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.knowledgebase_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgebaseSearchItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order here decides the error: if logo_type and content are both missing, id still holds
    // logo_type when the block breaks, so that is the name reported.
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

      id = R.id.content;
      MaterialTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.chevron_type;
      AppCompatImageView chevronType = ViewBindings.findChildViewById(rootView, id);
      if (chevronType == null) {
        break missingId;
      }

      return new KnowledgebaseSearchItemBinding((MaterialCardView) rootView, image, logoType, title, content, chevronType);
    }
    // getResourceName gives the package:type/entry form, for example ending in id/chevron_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
