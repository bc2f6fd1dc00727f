/*
 * Holds typed references to the contact card's root and its eleven child views. An instance comes
 * either from inflate, which builds the card layout unattached and forwards its root to bind, or
 * from bind alone, which DialogDetailDirectoryBinding.bind calls on the included card's root. bind
 * checks each id in the same order as the fields are declared and throws a NullPointerException
 * that names the first id it cannot find. The root must be a MaterialCardView.
 */
package com.melvonor.directory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.melvonor.directory.R;

/**
 * Views of dialog_detail_directory_cardview: name, role and team (each with its label in a group), the list of
 * phones, e-mails and location, and the add-to-contacts and bookmark buttons.
 */
public final class DialogDetailDirectoryCardviewBinding implements ViewBinding {
  /**
   * The card itself, returned by getRoot with its MaterialCardView type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton detailDirectoryButtonAddToContact;

  @NonNull
  public final MaterialButton detailDirectoryButtonBookmark;

  @NonNull
  public final MaterialTextView detailDirectoryDepartement;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view the layout lists in it,
   * so one call shows or hides that whole set.
   */
  @NonNull
  public final Group detailDirectoryDepartementGroup;

  @NonNull
  public final MaterialTextView detailDirectoryDepartementLabel;

  /**
   * Typed as a plain View because the layout declares it with no more specific widget class.
   */
  @NonNull
  public final View detailDirectoryDivider;

  /**
   * The binding sets no adapter on this list; it shows no rows until a caller gives it one.
   */
  @NonNull
  public final ListView detailDirectoryListContact;

  @NonNull
  public final MaterialTextView detailDirectoryName;

  @NonNull
  public final MaterialTextView detailDirectoryType;

  /**
   * Like the department group, its visibility carries over to every view the layout lists in it.
   */
  @NonNull
  public final Group detailDirectoryTypeGroup;

  @NonNull
  public final MaterialTextView detailDirectoryTypeLabel;

  /**
   * Only bind calls this, after all eleven lookups have succeeded, so no argument is null.
   */
  private DialogDetailDirectoryCardviewBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton detailDirectoryButtonAddToContact,
      @NonNull MaterialButton detailDirectoryButtonBookmark,
      @NonNull MaterialTextView detailDirectoryDepartement,
      @NonNull Group detailDirectoryDepartementGroup,
      @NonNull MaterialTextView detailDirectoryDepartementLabel,
      @NonNull View detailDirectoryDivider,
      @NonNull ListView detailDirectoryListContact,
      @NonNull MaterialTextView detailDirectoryName,
      @NonNull MaterialTextView detailDirectoryType,
      @NonNull Group detailDirectoryTypeGroup,
      @NonNull MaterialTextView detailDirectoryTypeLabel) {
    this.rootView = rootView;
    this.detailDirectoryButtonAddToContact = detailDirectoryButtonAddToContact;
    this.detailDirectoryButtonBookmark = detailDirectoryButtonBookmark;
    this.detailDirectoryDepartement = detailDirectoryDepartement;
    this.detailDirectoryDepartementGroup = detailDirectoryDepartementGroup;
    this.detailDirectoryDepartementLabel = detailDirectoryDepartementLabel;
    this.detailDirectoryDivider = detailDirectoryDivider;
    this.detailDirectoryListContact = detailDirectoryListContact;
    this.detailDirectoryName = detailDirectoryName;
    this.detailDirectoryType = detailDirectoryType;
    this.detailDirectoryTypeGroup = detailDirectoryTypeGroup;
    this.detailDirectoryTypeLabel = detailDirectoryTypeLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the layout_ attributes on the card's XML root are not applied.
   */
  @NonNull
  public static DialogDetailDirectoryCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent throws when addView is reached.
   */
  @NonNull
  public static DialogDetailDirectoryCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always receives the layout's own root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_detail_directory_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because the dialog binding calls this on the included card, a failure here aborts the binding
   * of the whole dialog.
   */
  @NonNull
  public static DialogDetailDirectoryCardviewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still holding the id that was just tried; a successful
    // run returns from inside the block.
    missingId: {
      id = R.id.detail_directory_button_add_to_contact;
      // findChildViewById searches the descendants of rootView but not rootView itself, so the
      // card's own id never matches here.
      MaterialButton detailDirectoryButtonAddToContact = ViewBindings.findChildViewById(rootView, id);
      if (detailDirectoryButtonAddToContact == null) {
        break missingId;
      }

      id = R.id.detail_directory_button_bookmark;
      MaterialButton detailDirectoryButtonBookmark = ViewBindings.findChildViewById(rootView, id);
      if (detailDirectoryButtonBookmark == null) {
        break missingId;
      }

      id = R.id.detail_directory_departement;
      MaterialTextView detailDirectoryDepartement = ViewBindings.findChildViewById(rootView, id);
      if (detailDirectoryDepartement == null) {
        break missingId;
      }

      id = R.id.detail_directory_departement_group;
      // A Group is a View, so it is found like any other child, even though it draws nothing
      // itself.
      Group detailDirectoryDepartementGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailDirectoryDepartementGroup == null) {
        break missingId;
      }

      id = R.id.detail_directory_departement_label;
      MaterialTextView detailDirectoryDepartementLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailDirectoryDepartementLabel == null) {
        break missingId;
      }

      id = R.id.detail_directory_divider;
      View detailDirectoryDivider = ViewBindings.findChildViewById(rootView, id);
      if (detailDirectoryDivider == null) {
        break missingId;
      }

      id = R.id.detail_directory_list_contact;
      // The result is assigned straight to ListView, so a view with this id but another type fails
      // with ClassCastException, not with the missing-view message.
      ListView detailDirectoryListContact = ViewBindings.findChildViewById(rootView, id);
      if (detailDirectoryListContact == null) {
        break missingId;
      }

      id = R.id.detail_directory_name;
      MaterialTextView detailDirectoryName = ViewBindings.findChildViewById(rootView, id);
      if (detailDirectoryName == null) {
        break missingId;
      }

      id = R.id.detail_directory_type;
      MaterialTextView detailDirectoryType = ViewBindings.findChildViewById(rootView, id);
      if (detailDirectoryType == null) {
        break missingId;
      }

      id = R.id.detail_directory_type_group;
      Group detailDirectoryTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailDirectoryTypeGroup == null) {
        break missingId;
      }

      id = R.id.detail_directory_type_label;
      MaterialTextView detailDirectoryTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailDirectoryTypeLabel == null) {
        break missingId;
      }

      // The arguments follow the constructor's order. The cast needs the root to be a
      // MaterialCardView, and any other root type throws ClassCastException.
      return new DialogDetailDirectoryCardviewBinding((MaterialCardView) rootView, detailDirectoryButtonAddToContact, detailDirectoryButtonBookmark, detailDirectoryDepartement, detailDirectoryDepartementGroup, detailDirectoryDepartementLabel, detailDirectoryDivider, detailDirectoryListContact, detailDirectoryName, detailDirectoryType, detailDirectoryTypeGroup, detailDirectoryTypeLabel);
    }
    // For example, when the list is absent, id still holds R.id.detail_directory_list_contact and
    // the message ends in id/detail_directory_list_contact.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
