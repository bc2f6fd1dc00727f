/*
 * Binds the contact details screen to typed final fields: a coordinator layout root with app bar,
 * toolbar, title card, image card, map fragment container and a recycler view. Both inflate
 * overloads funnel into bind, which resolves the nine children by id in a fixed order. It throws a
 * NullPointerException naming the first id it cannot find. Unlike the row and item bindings, no
 * field aliases the root; every public field comes from a lookup below the root.
 */
package com.melvonor.quickaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.quickaccess.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class QuickAccessContactDetailsLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CoordinatorLayout, narrowing the ViewBinding return type so callers
   * need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final MaterialCardView imageViewCardView;

  @NonNull
  public final MaterialCardView mapCardView;

  /**
   * Container that hosts a fragment; this binding only references the container view and does not
   * create or manage any fragment placed in it.
   */
  @NonNull
  public final FragmentContainerView mapView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialCardView titleCardView;

  @NonNull
  public final MaterialToolbar toolbar;

  private QuickAccessContactDetailsLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageView imageView,
      @NonNull MaterialCardView imageViewCardView, @NonNull MaterialCardView mapCardView,
      @NonNull FragmentContainerView mapView, @NonNull RecyclerView recyclerView,
      @NonNull MaterialTextView title, @NonNull MaterialCardView titleCardView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.imageView = imageView;
    this.imageViewCardView = imageViewCardView;
    this.mapCardView = mapCardView;
    this.mapView = mapView;
    this.recyclerView = recyclerView;
    this.title = title;
    this.titleCardView = titleCardView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickAccessContactDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without a container's layout parameters, and the caller
    // must attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickAccessContactDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than passed to the inflater, so
    // inflate always returns the layout's root view, which bind expects. With attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.quick_access_contact_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickAccessContactDetailsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before the lookup, so on a break id still holds the one that
    // returned null; with toolbar absent but the other eight present, the message ends in
    // id/toolbar.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.image_view_card_view;
      MaterialCardView imageViewCardView = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCardView == null) {
        break missingId;
      }

      id = R.id.map_card_view;
      MaterialCardView mapCardView = ViewBindings.findChildViewById(rootView, id);
      if (mapCardView == null) {
        break missingId;
      }

      id = R.id.mapView;
      FragmentContainerView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // R.id.recycler_view is also used by another layout, but the search is limited to this
      // root's subtree, so only this layout's view is matched.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_card_view;
      MaterialCardView titleCardView = ViewBindings.findChildViewById(rootView, id);
      if (titleCardView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all lookups succeed, so a missing child
      // is reported before a wrong root type.
      return new QuickAccessContactDetailsLayoutBinding((CoordinatorLayout) rootView, appBarLayout,
          imageView, imageViewCardView, mapCardView, mapView, recyclerView, title, titleCardView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
