/*
 * Holds typed references to the views of one search-result row: the root card, a download icon, a
 * file icon and a title text view. inflate builds the row from its layout and passes the root to
 * bind. bind resolves the children by id and returns a binding only when every one is found.
 * Unlike the document row it has no folder icon or barrier, so bind checks three children.
 */
package com.melvonor.document.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.document.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class DocumentSearchItemBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final AppCompatImageView downloadIcon;

    @NonNull
    public final AppCompatImageView fileIcon;

    @NonNull
    public final MaterialTextView title;

    private DocumentSearchItemBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialCardView card, @NonNull AppCompatImageView downloadIcon,
            @NonNull AppCompatImageView fileIcon, @NonNull MaterialTextView title) {
        this.rootView = rootView;
        this.card = card;
        this.downloadIcon = downloadIcon;
        this.fileIcon = fileIcon;
        this.title = title;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DocumentSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DocumentSearchItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the root is added by hand after inflation, which needs a
        // non-null parent. The inflater uses the parent only for layout parameters.
        View root = inflater.inflate(R.layout.document_search_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DocumentSearchItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        MaterialCardView card = (MaterialCardView) rootView;

        // card is the root cast to a card rather than a looked-up child, so card and rootView
        // refer to the same view.
        int id;
        missingId: {
            id = R.id.download_icon;
            AppCompatImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
            if (downloadIcon == null) {
                break missingId;
            }

            id = R.id.file_icon;
            AppCompatImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
            if (fileIcon == null) {
                break missingId;
            }

            id = R.id.title;
            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new DocumentSearchItemBinding((MaterialCardView) rootView, card, downloadIcon,
                    fileIcon, title);
        }
        // The message names the id held when the block was left. If file_icon is missing, title is
        // never checked and the error names file_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
