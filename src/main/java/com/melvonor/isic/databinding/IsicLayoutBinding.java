/*
 * Binds the isic_layout view tree to typed fields. The inflate overloads load the layout and pass
 * its root to bind, which looks up the error text view and the fragment container by id and wraps
 * them with the root ConstraintLayout. A missing view makes bind throw rather than return a
 * partial binding.
 */
package com.melvonor.isic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.isic.R;
import com.google.android.material.textview.MaterialTextView;

public final class IsicLayoutBinding implements ViewBinding {
    public final MaterialTextView isicError;
    public final FragmentContainerView isicFragmentContainerView;
    private final ConstraintLayout rootView;

    private IsicLayoutBinding(ConstraintLayout rootView, MaterialTextView isicError, FragmentContainerView isicFragmentContainerView) {
        this.rootView = rootView;
        this.isicError = isicError;
        this.isicFragmentContainerView = isicFragmentContainerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static IsicLayoutBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the inflated root gets no layout params from a container.
        return inflate(layoutInflater, null, false);
    }

    public static IsicLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates detached, so the layout's root view is returned, then adds it to the
        // parent only when asked.
        View inflate = layoutInflater.inflate(R.layout.isic_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * rootView must be the ConstraintLayout root of isic_layout, or the cast below throws
     * ClassCastException.
     */
    public static IsicLayoutBinding bind(View rootView) {
        // Holds the id of the view being looked up, reported if it is missing
        int id = R.id.isic_error;
        MaterialTextView isicError = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (isicError != null) {
            // Reassigned before each lookup, so the exception names the first view not found, such
            // as isic_fragment_container_view when only the error view exists.
            id = R.id.isic_fragment_container_view;
            FragmentContainerView isicFragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (isicFragmentContainerView != null) {
                return new IsicLayoutBinding((ConstraintLayout) rootView, isicError, isicFragmentContainerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
