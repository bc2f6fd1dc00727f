package com.melvonor.directory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.directory.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * SearchDirectoryRowBinding class for accessing the views in the search_directory_row.xml file.<br>
 * This class implements the ViewBinding interface.<br>
 * This is used to bind the views in the layout file to the Recyclerview item.<br>
 * @property rootView MaterialCardView object that is the root view of the search_directory_row.xml file.<br>
 * @property arrowDetail ImageView object that is used to show the detail of the contact.<br>
 * @property cardView MaterialCardView object that is used to show the contact details.<br>
 * @property linearLayoutCompat2 LinearLayout object that is used to align the contact details.<br>
 * @property name TextView object that is used to show the name of the contact.<br>
 * @property profileImg ImageView object that is used to show the profile picture of the contact.<br>
 * @property role TextView object that is used to show the role of the contact.<br>
 * @constructor MaterialCardView object that is the root view of the search_directory_row.xml file.<br>
 * @see androidx.viewbinding
 * @see MaterialCardView
 * @see ImageView
 * @see TextView
 * @see LinearLayout
 * @see android.view.LayoutInflater
 * @see android.view.View
 * @see android.view.ViewGroup
 * @see viewBinding.search_directory_row
 */
public final class SearchDirectoryRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView arrowDetail;

  /**
   * Refers to the same object as rootView; both are set from the root in bind.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat2;

  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final AppCompatImageView profileImg;

  @NonNull
  public final MaterialTextView role;

  /**
   * Private: instances come only from bind, which checks every child for null, so each field is
   * set for any instance.
   */
  private SearchDirectoryRowBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView arrowDetail, @NonNull MaterialCardView cardView,
      @NonNull LinearLayoutCompat linearLayoutCompat2, @NonNull MaterialTextView name,
      @NonNull AppCompatImageView profileImg, @NonNull MaterialTextView role) {
    this.rootView = rootView;
    this.arrowDetail = arrowDetail;
    this.cardView = cardView;
    this.linearLayoutCompat2 = linearLayoutCompat2;
    this.name = name;
    this.profileImg = profileImg;
    this.role = role;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * @fun inflate
   * Inflates the SearchDirectoryRowBinding object
   * @param inflater LayoutInflater object that is used to inflate the search_directory_row.xml file.
   * @return SearchDirectoryRowBinding object that is used to bind the views in the search_directory_row.xml file.
   */
  @NonNull
  public static SearchDirectoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * @fun inflate
   * Inflates the SearchDirectoryRowBinding object and attaches it to the parent view if needed
   * @param inflater LayoutInflater object that is used to inflate the search_directory_row.xml file.
   * @param parent ViewGroup object that is used to attach the SearchDirectoryRowBinding object to the parent view.
   * @param attachToParent boolean value that is used to attach the SearchDirectoryRowBinding object to the parent view.
   * @return SearchDirectoryRowBinding object that is used to bind the views in the search_directory_row.xml file.
   */
  @NonNull
  public static SearchDirectoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps parent only as a source of layout params so the row root itself is returned;
    // with true the inflater would return parent, which bind would then cast.
    View root = inflater.inflate(R.layout.search_directory_row, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * @fun bind
   * Binds the views in the search_directory_row.xml file to the SearchDirectoryRowBinding object.
   * @param rootView View object that is used to bind the views in the search_directory_row.xml file.
   * @return SearchDirectoryRowBinding object that is used to bind the views in the search_directory_row.xml file.
   */
  @NonNull
  public static SearchDirectoryRowBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out with id holding the missing view's id. Lookups run
    // in this order, so only the first missing view is reported; a view found with the wrong type
    // throws ClassCastException on assignment instead.
    missingId: {
      id = R.id.arrow_detail;
      AppCompatImageView arrowDetail = ViewBindings.findChildViewById(rootView, id);
      if (arrowDetail == null) {
        break missingId;
      }

      // cardView is the root itself, not a child lookup, so it can never take the missing-view
      // path and id is left unchanged. The cast throws ClassCastException before the remaining
      // lookups if the root is not a MaterialCardView.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.linearLayoutCompat2;
      LinearLayoutCompat linearLayoutCompat2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat2 == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profile_img;
      AppCompatImageView profileImg = ViewBindings.findChildViewById(rootView, id);
      if (profileImg == null) {
        break missingId;
      }

      id = R.id.role;
      MaterialTextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      return new SearchDirectoryRowBinding((MaterialCardView) rootView, arrowDetail, cardView,
          linearLayoutCompat2, name, profileImg, role);
    }
    // Reached only through a break; getResourceName turns the id into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
