/*
 * View binding for messaging_list_item. inflate creates the layout and hands its root to bind,
 * which looks up each required child in turn and stops at the first missing one, throwing with its
 * resource name. On success the card root and the four children are exposed as fields.
 */
package com.melvonor.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.messaging.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of messaging_list_item: type icon, title, date or time, and the unread mark.
 */
public final class MessagingListItemBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialTextView dateTime;

    @NonNull
    public final AppCompatImageView icon;

    /**
     * Held as a plain View, so any view type in the layout satisfies it.
     */
    @NonNull
    public final View readIndicator;

    @NonNull
    public final MaterialTextView title;

    /**
     * Private; only bind creates an instance, and only after every lookup has succeeded.
     */
    private MessagingListItemBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialTextView dateTime, @NonNull AppCompatImageView icon,
            @NonNull View readIndicator, @NonNull MaterialTextView title) {
        this.rootView = rootView;
        this.dateTime = dateTime;
        this.icon = icon;
        this.readIndicator = readIndicator;
        this.title = title;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static MessagingListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout parameters from XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessagingListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching and added afterwards, so bind receives the item root rather
        // than the parent that attaching inflation returns.
        View root = inflater.inflate(R.layout.messaging_list_item, parent, false);
        if (attachToParent) {
            // Passing attachToParent true with a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessagingListItemBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it names the missing view.
        int id;
        // Labelled block: every failed lookup breaks to the throw below, and the only normal exit
        // is the return.
        missingId: {
            id = R.id.date_time;
            MaterialTextView dateTime = ViewBindings.findChildViewById(rootView, id);
            if (dateTime == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.read_indicator;
            View readIndicator = ViewBindings.findChildViewById(rootView, id);
            if (readIndicator == null) {
                break missingId;
            }

            id = R.id.title;
            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a MaterialCardView, otherwise it throws
            // ClassCastException.
            return new MessagingListItemBinding((MaterialCardView) rootView, dateTime, icon,
                    readIndicator, title);
        }
        // getResourceName gives the full "package:type/entry" name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
