/*
 * Typed access to the knowledgebase_header_item views: bind looks up image, title and content by
 * id in that order and keeps them with the LinearLayoutCompat root; both inflate methods create
 * the tree and end in bind.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for knowledgebase_header_item: The header row of a category: its image, HTML title and HTML content.
 */
public final class KnowledgebaseHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView content;

  private KnowledgebaseHeaderItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView image,
      @NonNull MaterialTextView title,
      @NonNull MaterialTextView content) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_width and layout_height from the XML are not turned
   * into layout params.
   */
  @NonNull
  public static KnowledgebaseHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgebaseHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the inflated root, not the parent; addView then attaches it
    // when asked, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.knowledgebase_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgebaseHeaderItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to one throw; id is set before each lookup,
    // so if content alone is absent, the message names content.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      // The root is cast without a check; a root of another type throws ClassCastException.
      return new KnowledgebaseHeaderItemBinding((LinearLayoutCompat) rootView, image, title, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
