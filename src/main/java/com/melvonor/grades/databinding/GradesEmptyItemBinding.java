/*
 * Binds the grades_empty_item layout, a material card holding one text view, and gives typed
 * access to both. Callers either inflate the layout or wrap an existing view, and both paths end
 * in bind's lookup.
 */
package com.melvonor.grades.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.grades.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class GradesEmptyItemBinding implements ViewBinding {
    private final MaterialCardView rootView;
    public final MaterialTextView title;

    private GradesEmptyItemBinding(MaterialCardView rootView, MaterialTextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    public MaterialCardView getRoot() {
        return this.rootView;
    }

    public static GradesEmptyItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GradesEmptyItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached makes the inflater return the layout's own root rather than the
        // parent, so bind can cast it to a card; attaching is done separately.
        View root = inflater.inflate(R.layout.grades_empty_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GradesEmptyItemBinding bind(View rootView) {
        int id = R.id.title;
        MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            String missingId = rootView.getResources().getResourceName(id);
            // getResourceName turns the numeric id into its resource name, so the message names
            // the view the layout lacks.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new GradesEmptyItemBinding((MaterialCardView) rootView, title);
    }
}
