/*
 * Holds typed references to the guideline, recycler view, search bar, search text field and its
 * input layout, all inside a ConstraintLayout root. Every inflate path ends in bind, so any
 * binding that is returned has found all five child views. A missing view raises a
 * NullPointerException instead.
 */
package com.melvonor.facebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.facebook.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FacebookFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View guideline;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialCardView searchBar;

    @NonNull
    public final TextInputEditText searchEditText;

    @NonNull
    public final TextInputLayout searchTextInput;

    private FacebookFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View guideline,
            @NonNull RecyclerView recyclerView, @NonNull MaterialCardView searchBar,
            @NonNull TextInputEditText searchEditText, @NonNull TextInputLayout searchTextInput) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.recyclerView = recyclerView;
        this.searchBar = searchBar;
        this.searchEditText = searchEditText;
        this.searchTextInput = searchTextInput;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FacebookFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout parameters and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FacebookFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout parameters from
        // the parent and leaves the add to the step below. So attachToParent true needs a non-null
        // parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.facebook_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FacebookFragmentBinding bind(@NonNull View rootView) {
        int id;
        // The five lookups run in the order written, and the first null breaks to the throw with
        // id still set to that view's ID. So only the first missing view is reported, even when
        // several are absent.
        missingId:
            {
            id = R.id.guideline;
            View guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.search_bar;
            MaterialCardView searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.search_edit_text;
            TextInputEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
            if (searchEditText == null) {
                break missingId;
            }

            id = R.id.search_text_input;
            TextInputLayout searchTextInput = ViewBindings.findChildViewById(rootView, id);
            if (searchTextInput == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null. The cast assumes the layout's
            // top element is a ConstraintLayout; any other root type throws ClassCastException
            // here.
            return new FacebookFragmentBinding((ConstraintLayout) rootView, guideline, recyclerView,
                    searchBar, searchEditText, searchTextInput);
        }
        // getResourceName turns the numeric ID into its readable package:type/name form for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
