package com.melvonor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.core.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binds settings_layout. Every view must be present, or bind throws.
 */
public final class SettingsLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView settingsImageFadeBottomFragmentContainer;

  public final MaterialButton settingsLogoutButton;

  public final FragmentContainerView settingsPreferenceFragmentContainer;

  public final MaterialTextView settingsVersionNameAndCode;

  private SettingsLayoutBinding(ConstraintLayout rootView,
      ImageView settingsImageFadeBottomFragmentContainer, MaterialButton settingsLogoutButton,
      FragmentContainerView settingsPreferenceFragmentContainer,
      MaterialTextView settingsVersionNameAndCode) {
    this.rootView = rootView;
    this.settingsImageFadeBottomFragmentContainer = settingsImageFadeBottomFragmentContainer;
    this.settingsLogoutButton = settingsLogoutButton;
    this.settingsPreferenceFragmentContainer = settingsPreferenceFragmentContainer;
    this.settingsVersionNameAndCode = settingsVersionNameAndCode;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SettingsLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingsLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingsLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.settings_image_fade_bottom_fragment_container;
      ImageView settingsImageFadeBottomFragmentContainer = ViewBindings.findChildViewById(rootView, id);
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
      MaterialTextView settingsVersionNameAndCode = ViewBindings.findChildViewById(rootView, id);
      if (settingsVersionNameAndCode == null) {
        break missingId;
      }

      return new SettingsLayoutBinding((ConstraintLayout) rootView,
          settingsImageFadeBottomFragmentContainer, settingsLogoutButton,
          settingsPreferenceFragmentContainer, settingsVersionNameAndCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
