/*
 * Binds the login_layout tree, a NestedScrollView root containing a logo, a presentation text, a
 * schools spinner, username and password inputs with their TextInputLayouts, a login button and a
 * forgot-password text. inflate builds the tree and passes it to bind, which resolves the nine
 * child views by id in a fixed order. The binding is constructed only once all of them are found;
 * otherwise bind throws on the first missing one. The public fields then give callers typed access
 * to each control.
 */
package com.melvonor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.login.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * <p>A layout where user can work in login process.</p>
 */
public final class LoginLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialTextView forgotPassword;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final ShapeableImageView logo;

  @NonNull
  public final AppCompatEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final MaterialTextView presentationTextLogin;

  /**
   * Looked up under the id schools_spinner, which uses underscores unlike the other ids here, so a
   * rename in the layout must keep that exact spelling.
   */
  @NonNull
  public final AppCompatSpinner schoolsSpinner;

  @NonNull
  public final AppCompatEditText usernameInput;

  @NonNull
  public final TextInputLayout usernameLayout;

  /**
   * Private, so instances only come from bind, which has confirmed every argument was found under
   * the root.
   */
  private LoginLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialTextView forgotPassword, @NonNull MaterialButton loginButton,
      @NonNull ShapeableImageView logo, @NonNull AppCompatEditText passwordInput,
      @NonNull TextInputLayout passwordLayout, @NonNull MaterialTextView presentationTextLogin,
      @NonNull AppCompatSpinner schoolsSpinner, @NonNull AppCompatEditText usernameInput,
      @NonNull TextInputLayout usernameLayout) {
    this.rootView = rootView;
    this.forgotPassword = forgotPassword;
    this.loginButton = loginButton;
    this.logo = logo;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.presentationTextLogin = presentationTextLogin;
    this.schoolsSpinner = schoolsSpinner;
    this.usernameInput = usernameInput;
    this.usernameLayout = usernameLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to shape the root's layout params; attaching is
    // done separately below so the returned binding is the same whether or not the flag is set.
    View root = inflater.inflate(R.layout.login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first null, leaving id set to the id last tried.
    // For example, if forgotPassword is present but loginButton is not, the message names
    // loginButton and the remaining seven views are not searched.
    missingId: {
      id = R.id.forgotPassword;
      MaterialTextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.loginButton;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.logo;
      ShapeableImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      AppCompatEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.presentationTextLogin;
      MaterialTextView presentationTextLogin = ViewBindings.findChildViewById(rootView, id);
      if (presentationTextLogin == null) {
        break missingId;
      }

      id = R.id.schools_spinner;
      AppCompatSpinner schoolsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (schoolsSpinner == null) {
        break missingId;
      }

      id = R.id.usernameInput;
      AppCompatEditText usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      id = R.id.usernameLayout;
      TextInputLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a NestedScrollView; any other root type
      // throws ClassCastException.
      return new LoginLayoutBinding((NestedScrollView) rootView, forgotPassword, loginButton, logo,
          passwordInput, passwordLayout, presentationTextLogin, schoolsSpinner, usernameInput,
          usernameLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable; it throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
