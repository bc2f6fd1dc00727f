/*
 * Binds the grades_item layout, a material card holding text views for title, description, mark,
 * coefficient, credit count, credit status and contained elements, plus file and folder icons and
 * a constraint barrier. inflate builds the view tree detached and hands it to bind. bind looks up
 * every child by id and builds the binding only after all are found, so a binding never holds a
 * null view. The root card is reachable both through getRoot and through the card field.
 */
package com.melvonor.grades.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.grades.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class GradesItemBinding implements ViewBinding {
    public final MaterialCardView card;
    public final MaterialTextView coef;
    public final MaterialTextView containElement;
    public final MaterialTextView creditObtained;
    public final MaterialTextView description;
    public final Barrier endIconBarrier;
    public final AppCompatImageView fileIcon;
    public final AppCompatImageView folderIcon;
    public final MaterialTextView mark;
    public final MaterialTextView numberCredit;
    /**
     * Same object as card; both come from the view passed to bind.
     */
    private final MaterialCardView rootView;
    public final MaterialTextView title;

    private GradesItemBinding(MaterialCardView rootView, MaterialCardView card, MaterialTextView coef, MaterialTextView containElement, MaterialTextView creditObtained, MaterialTextView description, Barrier endIconBarrier, AppCompatImageView fileIcon, AppCompatImageView folderIcon, MaterialTextView mark, MaterialTextView numberCredit, MaterialTextView title) {
        this.rootView = rootView;
        this.card = card;
        this.coef = coef;
        this.containElement = containElement;
        this.creditObtained = creditObtained;
        this.description = description;
        this.endIconBarrier = endIconBarrier;
        this.fileIcon = fileIcon;
        this.folderIcon = folderIcon;
        this.mark = mark;
        this.numberCredit = numberCredit;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    public MaterialCardView getRoot() {
        return this.rootView;
    }

    /**
     * With a null parent the inflater cannot build layout params for the root, so the root's
     * layout_ attributes from XML are not applied; use the three-argument form with a parent when
     * they matter.
     */
    public static GradesItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GradesItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from returning the parent instead of the card root that
        // bind expects; attachToParent is applied by the addView call below.
        View root = inflater.inflate(R.layout.grades_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GradesItemBinding bind(View rootView) {
        // The cast throws a ClassCastException before any child lookup when the view passed in is
        // not a MaterialCardView.
        MaterialCardView card = (MaterialCardView) rootView;
        // id is reassigned before each lookup, so when one returns null the nested checks fall
        // through with id still naming that view; lookups run in this fixed order and stop at the
        // first missing one.
        int id = R.id.coef;
        MaterialTextView coef = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (coef != null) {
            id = R.id.contain_element;
            MaterialTextView containElement = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (containElement != null) {
                id = R.id.credit_obtained;
                MaterialTextView creditObtained = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                if (creditObtained != null) {
                    id = R.id.description;
                    MaterialTextView description = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                    if (description != null) {
                        id = R.id.end_icon_barrier;
                        Barrier endIconBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
                        if (endIconBarrier != null) {
                            id = R.id.file_icon;
                            AppCompatImageView fileIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                            if (fileIcon != null) {
                                id = R.id.folder_icon;
                                AppCompatImageView folderIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                if (folderIcon != null) {
                                    id = R.id.mark;
                                    MaterialTextView mark = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (mark != null) {
                                        id = R.id.number_credit;
                                        MaterialTextView numberCredit = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (numberCredit != null) {
                                            id = R.id.title;
                                            MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (title != null) {
                                                // Reached only when all ten children were found; the
                                                // root is passed both as rootView and as card.
                                                return new GradesItemBinding((MaterialCardView) rootView, card, coef, containElement, creditObtained, description, endIconBarrier, fileIcon, folderIcon, mark, numberCredit, title);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup falls through to here. For example, if the layout has coef but no
        // contain_element, id still holds R.id.contain_element, and that resource name goes into
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
