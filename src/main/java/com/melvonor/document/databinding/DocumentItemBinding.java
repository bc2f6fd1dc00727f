/*
 * Holds typed references to the views of one document row: the root card, the download, file and
 * folder icons, a constraint barrier and a title text view. Callers get an instance from inflate,
 * which inflates the row layout and passes it to bind, or call bind directly on a view that is
 * already inflated. bind resolves each child by id in a fixed order and fails on the first one
 * that is absent, so every binding it builds has all its fields set.
 */
package com.melvonor.document.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.document.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class DocumentItemBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final AppCompatImageView downloadIcon;

    @NonNull
    public final Barrier endIconBarrier;

    @NonNull
    public final AppCompatImageView fileIcon;

    @NonNull
    public final AppCompatImageView folderIcon;

    @NonNull
    public final MaterialTextView title;

    private DocumentItemBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
            @NonNull AppCompatImageView downloadIcon, @NonNull Barrier endIconBarrier,
            @NonNull AppCompatImageView fileIcon, @NonNull AppCompatImageView folderIcon,
            @NonNull MaterialTextView title) {
        this.rootView = rootView;
        this.card = card;
        this.downloadIcon = downloadIcon;
        this.endIconBarrier = endIconBarrier;
        this.fileIcon = fileIcon;
        this.folderIcon = folderIcon;
        this.title = title;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DocumentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DocumentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root. With
        // attachToParent true the root is added by hand below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.document_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DocumentItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        MaterialCardView card = (MaterialCardView) rootView;

        // card is the root view itself, cast rather than looked up, because the lookups below
        // search the root's descendants. card and rootView end up as the same object, and the cast
        // throws ClassCastException if the root is not a MaterialCardView.
        int id;
        missingId: {
            id = R.id.download_icon;
            AppCompatImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
            if (downloadIcon == null) {
                break missingId;
            }

            id = R.id.end_icon_barrier;
            Barrier endIconBarrier = ViewBindings.findChildViewById(rootView, id);
            if (endIconBarrier == null) {
                break missingId;
            }

            id = R.id.file_icon;
            AppCompatImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
            if (fileIcon == null) {
                break missingId;
            }

            id = R.id.folder_icon;
            AppCompatImageView folderIcon = ViewBindings.findChildViewById(rootView, id);
            if (folderIcon == null) {
                break missingId;
            }

            id = R.id.title;
            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new DocumentItemBinding((MaterialCardView) rootView, card, downloadIcon,
                    endIconBarrier, fileIcon, folderIcon, title);
        }
        // id still holds the last id tried, so the message names the first missing view in check
        // order. For example, with download_icon and end_icon_barrier present but file_icon
        // absent, it names file_icon even if folder_icon is also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
