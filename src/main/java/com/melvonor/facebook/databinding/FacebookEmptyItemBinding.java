/*
 * Wraps the inflated empty-item card layout and exposes its one title text view. Both inflate
 * overloads load the layout and hand the root to bind. bind looks up the title by ID and either
 * builds the binding or throws a NullPointerException that names the missing ID.
 */
package com.melvonor.facebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.facebook.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class FacebookEmptyItemBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialTextView title;

    private FacebookEmptyItemBinding(@NonNull MaterialCardView rootView, @NonNull MaterialTextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static FacebookEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FacebookEmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout parameters from it. Attaching is done
        // by hand below, so attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.facebook_empty_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FacebookEmptyItemBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return and falls through to the throw, with id
        // still holding the ID that was not found.
        missingId:
            {
            id = R.id.title;
            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must itself be a MaterialCardView; any other root type throws
            // ClassCastException here.
            return new FacebookEmptyItemBinding((MaterialCardView) rootView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
