/*
 * Inflates or wraps the profile title layout and exposes its text view and edit text as fields.
 * Both inflate overloads end in bind, which looks up each child by id. It builds the binding only
 * when every one is found, and otherwise throws naming the first missing id.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for knowledgebase_profile_title: The profile dialog's title with its search field.
 */
public final class KnowledgebaseProfileTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView categoriesProfileTitle;

  @NonNull
  public final AppCompatEditText categoriesProfileEdittext;

  private KnowledgebaseProfileTitleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView categoriesProfileTitle,
      @NonNull AppCompatEditText categoriesProfileEdittext) {
    this.rootView = rootView;
    this.categoriesProfileTitle = categoriesProfileTitle;
    this.categoriesProfileEdittext = categoriesProfileEdittext;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgebaseProfileTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgebaseProfileTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach false so layout params come from it. The view is added by
    // hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.knowledgebase_profile_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgebaseProfileTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still holding that view's id. The title is checked
    // before the edit text, so with both absent the message names categories_profile_title.
    missingId: {
      id = R.id.categories_profile_title;
      MaterialTextView categoriesProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoriesProfileTitle == null) {
        break missingId;
      }

      id = R.id.categories_profile_edittext;
      AppCompatEditText categoriesProfileEdittext = ViewBindings.findChildViewById(rootView, id);
      if (categoriesProfileEdittext == null) {
        break missingId;
      }

      return new KnowledgebaseProfileTitleBinding((LinearLayoutCompat) rootView, categoriesProfileTitle, categoriesProfileEdittext);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
