/*
 * Binds the settings_layout layout to typed fields. inflate builds the layout and passes its root
 * to bind, which looks up four required children by id in a fixed order. bind either returns a
 * binding holding them or throws, naming the first id it did not find. The root is kept, cast to
 * ConstraintLayout, and returned by getRoot.
 */
package com.melvonor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.core.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds settings_layout: the preference list container, the fade drawn over its bottom when logged
 * out, the version label and the logout button.
 */
public final class SettingsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so a view of any type with this id binds here.
   */
  @NonNull
  public final View settingsImageFadeBottomFragmentContainer;

  @NonNull
  public final MaterialButton settingsLogoutButton;

  @NonNull
  public final FragmentContainerView settingsPreferenceFragmentContainer;

  @NonNull
  public final TextView settingsVersionNameAndCode;

  private SettingsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View settingsImageFadeBottomFragmentContainer,
      @NonNull MaterialButton settingsLogoutButton,
      @NonNull FragmentContainerView settingsPreferenceFragmentContainer,
      @NonNull TextView settingsVersionNameAndCode) {
    this.rootView = rootView;
    this.settingsImageFadeBottomFragmentContainer = settingsImageFadeBottomFragmentContainer;
    this.settingsLogoutButton = settingsLogoutButton;
    this.settingsPreferenceFragmentContainer = settingsPreferenceFragmentContainer;
    this.settingsVersionNameAndCode = settingsVersionNameAndCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build layout
   * params from.
   */
  @NonNull
  public static SettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attachToRoot false even when attaching, so the parent only supplies layout params, then
   * adds the root itself. Attaching with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static SettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first missing child, and id then holds that child's id for the message
   * after the block. Example: with the logout button absent, the fade view is found, the block
   * breaks at settings_logout_button, and the exception names that resource.
   */
  @NonNull
  public static SettingsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.settings_image_fade_bottom_fragment_container;
      View settingsImageFadeBottomFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsImageFadeBottomFragmentContainer == null) {
        break missingId;
      }

      id = R.id.settings_logout_button;
      MaterialButton settingsLogoutButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsLogoutButton == null) {
        break missingId;
      }

      id = R.id.settings_preference_fragment_container;
      FragmentContainerView settingsPreferenceFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsPreferenceFragmentContainer == null) {
        break missingId;
      }

      id = R.id.settings_version_name_and_code;
      TextView settingsVersionNameAndCode = ViewBindings.findChildViewById(rootView, id);
      if (settingsVersionNameAndCode == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new SettingsLayoutBinding((ConstraintLayout) rootView,
          settingsImageFadeBottomFragmentContainer, settingsLogoutButton,
          settingsPreferenceFragmentContainer, settingsVersionNameAndCode);
    }
    // Reached only by a break, so id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
