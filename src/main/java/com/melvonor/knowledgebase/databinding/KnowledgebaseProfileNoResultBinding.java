/*
 * Wraps the inflated no-result layout, whose root is a LinearLayoutCompat with no child views
 * kept, so binding only casts the root. inflate creates the view and hands it to bind, which wraps
 * it, and getRoot returns that same view.
 */
package com.melvonor.knowledgebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvonor.knowledgebase.R;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Binding for knowledgebase_profile_no_result: The row the profile dialog shows when its search matches no profile.
 */
public final class KnowledgebaseProfileNoResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private KnowledgebaseProfileNoResultBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgebaseProfileNoResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgebaseProfileNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can build layout params for it.
    // Attaching is done by hand afterwards, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.knowledgebase_profile_no_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgebaseProfileNoResultBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new KnowledgebaseProfileNoResultBinding((LinearLayoutCompat) rootView);
  }
}
