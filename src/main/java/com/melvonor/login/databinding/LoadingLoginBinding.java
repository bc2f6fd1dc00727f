/*
 * Wraps the loading_login layout, a MaterialCardView root holding a CircularProgressIndicator, so
 * callers reach both views without searching the tree. Either inflate overload builds the tree and
 * hands it to bind, which looks up the indicator and throws if it is absent; the instance then
 * just holds the two views.
 */
package com.melvonor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.login.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * <p>The loading animation that shows in login screen.</p>
 */
public final class LoadingLoginBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CircularProgressIndicator loading;

  /**
   * Private, so every instance comes from bind, which has already checked that the indicator
   * exists.
   */
  private LoadingLoginBinding(@NonNull MaterialCardView rootView,
      @NonNull CircularProgressIndicator loading) {
    this.rootView = rootView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to that parent while
    // the flag below decides whether to attach; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.loading_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLoginBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the error path with id still naming the view
    // that was not found.
    missingId: {
      id = R.id.loading;
      CircularProgressIndicator loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a MaterialCardView; any other root type
      // throws ClassCastException here.
      return new LoadingLoginBinding((MaterialCardView) rootView, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
