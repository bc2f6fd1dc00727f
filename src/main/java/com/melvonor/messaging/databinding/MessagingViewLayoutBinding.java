/*
 * View binding for messaging_view_layout. inflate creates the layout and passes its root to bind,
 * which looks up the empty-state card and then the list, and throws with the name of the first id
 * not found. On success the FrameLayout root and both children are exposed as fields.
 */
package com.melvonor.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.messaging.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of messaging_view_layout: the message list and the card shown when it is empty.
 */
public final class MessagingViewLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialCardView emptyCardView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private; only bind creates an instance, once both lookups have succeeded.
     */
    private MessagingViewLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull MaterialCardView emptyCardView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.emptyCardView = emptyCardView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessagingViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessagingViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the layout's own root is bound; it is added to the parent
        // afterwards when asked.
        View root = inflater.inflate(R.layout.messaging_view_layout, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessagingViewLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out to the throw, with id still holding the missing view's id.
        missingId: {
            id = R.id.empty_card_view;
            MaterialCardView emptyCardView = ViewBindings.findChildViewById(rootView, id);
            if (emptyCardView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Requires the layout root to be a FrameLayout, or the cast throws.
            return new MessagingViewLayoutBinding((FrameLayout) rootView, emptyCardView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
