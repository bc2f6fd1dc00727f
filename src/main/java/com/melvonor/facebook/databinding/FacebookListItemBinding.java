/*
 * Binds the list-item card layout: a root card plus the content, externalLink, likeCount,
 * shareCount, start, title, type and url text views, a picture image view and a more button. The
 * inflate overloads load the layout and pass its root to bind. bind finds each child by ID in a
 * fixed order and returns a binding only when all ten are found. Otherwise it throws a
 * NullPointerException naming the first ID that was missing.
 */
package com.melvonor.facebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.facebook.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class FacebookListItemBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /**
     * This is the same object as the root view, because bind sets it by casting the root rather
     * than searching for it. So this field and getRoot always return the same card.
     */
    @NonNull
    public final MaterialCardView facebookCard;

    @NonNull
    public final MaterialTextView facebookContent;

    @NonNull
    public final MaterialTextView facebookExternalLink;

    @NonNull
    public final MaterialTextView facebookLikeCount;

    @NonNull
    public final MaterialButton facebookMore;

    @NonNull
    public final AppCompatImageView facebookPicture;

    @NonNull
    public final MaterialTextView facebookShareCount;

    @NonNull
    public final MaterialTextView facebookStart;

    @NonNull
    public final MaterialTextView facebookTitle;

    @NonNull
    public final MaterialTextView facebookType;

    @NonNull
    public final MaterialTextView facebookUrl;

    private FacebookListItemBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialCardView facebookCard, @NonNull MaterialTextView facebookContent,
            @NonNull MaterialTextView facebookExternalLink,
            @NonNull MaterialTextView facebookLikeCount, @NonNull MaterialButton facebookMore,
            @NonNull AppCompatImageView facebookPicture,
            @NonNull MaterialTextView facebookShareCount, @NonNull MaterialTextView facebookStart,
            @NonNull MaterialTextView facebookTitle, @NonNull MaterialTextView facebookType,
            @NonNull MaterialTextView facebookUrl) {
        this.rootView = rootView;
        this.facebookCard = facebookCard;
        this.facebookContent = facebookContent;
        this.facebookExternalLink = facebookExternalLink;
        this.facebookLikeCount = facebookLikeCount;
        this.facebookMore = facebookMore;
        this.facebookPicture = facebookPicture;
        this.facebookShareCount = facebookShareCount;
        this.facebookStart = facebookStart;
        this.facebookTitle = facebookTitle;
        this.facebookType = facebookType;
        this.facebookUrl = facebookUrl;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static FacebookListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the card unattached and without parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FacebookListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false here and done by addView below, so both cases go through the
        // same bind call. attachToParent true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.facebook_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FacebookListItemBinding bind(@NonNull View rootView) {
        // The root must be a MaterialCardView; any other type throws ClassCastException before any
        // child lookup runs.
        MaterialCardView facebookCard = (MaterialCardView) rootView;

        int id;
        // Each lookup sets id before it searches, so a break leaves id holding the view that was
        // not found. The order here, content first and url last, decides which ID is reported when
        // several are missing.
        missingId:
            {
            id = R.id.facebook_content;
            MaterialTextView facebookContent = ViewBindings.findChildViewById(rootView, id);
            if (facebookContent == null) {
                break missingId;
            }

            id = R.id.facebook_externalLink;
            MaterialTextView facebookExternalLink = ViewBindings.findChildViewById(rootView, id);
            if (facebookExternalLink == null) {
                break missingId;
            }

            id = R.id.facebook_likeCount;
            MaterialTextView facebookLikeCount = ViewBindings.findChildViewById(rootView, id);
            if (facebookLikeCount == null) {
                break missingId;
            }

            id = R.id.facebook_more;
            // The declared variable type sets the cast on the found view. If the view with this ID
            // is not a MaterialButton, a ClassCastException is thrown instead of the missing-ID
            // error.
            MaterialButton facebookMore = ViewBindings.findChildViewById(rootView, id);
            if (facebookMore == null) {
                break missingId;
            }

            id = R.id.facebook_picture;
            AppCompatImageView facebookPicture = ViewBindings.findChildViewById(rootView, id);
            if (facebookPicture == null) {
                break missingId;
            }

            id = R.id.facebook_shareCount;
            MaterialTextView facebookShareCount = ViewBindings.findChildViewById(rootView, id);
            if (facebookShareCount == null) {
                break missingId;
            }

            id = R.id.facebook_start;
            MaterialTextView facebookStart = ViewBindings.findChildViewById(rootView, id);
            if (facebookStart == null) {
                break missingId;
            }

            id = R.id.facebook_title;
            MaterialTextView facebookTitle = ViewBindings.findChildViewById(rootView, id);
            if (facebookTitle == null) {
                break missingId;
            }

            id = R.id.facebook_type;
            MaterialTextView facebookType = ViewBindings.findChildViewById(rootView, id);
            if (facebookType == null) {
                break missingId;
            }

            id = R.id.facebook_url;
            MaterialTextView facebookUrl = ViewBindings.findChildViewById(rootView, id);
            if (facebookUrl == null) {
                break missingId;
            }

            // Reached only after all ten lookups returned non-null, which keeps the constructor's
            // NonNull fields true.
            return new FacebookListItemBinding((MaterialCardView) rootView, facebookCard,
                    facebookContent, facebookExternalLink, facebookLikeCount, facebookMore,
                    facebookPicture, facebookShareCount, facebookStart, facebookTitle, facebookType,
                    facebookUrl);
        }
        // The block label and this local variable are both named missingId. Java keeps labels and
        // variables apart, so this string just carries the readable ID into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
