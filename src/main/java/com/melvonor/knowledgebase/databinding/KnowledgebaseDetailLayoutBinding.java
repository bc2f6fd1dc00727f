/*
 * Typed access to the knowledgebase_detail_layout views: inflate creates the tree and bind finds
 * its RecyclerView by id, returning a binding that holds it with the ConstraintLayout root, or
 * throwing when it is absent.
 */
package com.melvonor.knowledgebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.knowledgebase.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for knowledgebase_detail_layout: The knowledge base detail screen: an entry and the entries below it.
 */
public final class KnowledgebaseDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same instance as in the view tree, fixed for the binding's life.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private KnowledgebaseDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgebaseDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgebaseDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root rather than the parent; attaching with a null parent
    // fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.knowledgebase_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgebaseDetailLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // Searches below rootView for the id; null means the RecyclerView is absent and leads to the
      // exception after the block.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new KnowledgebaseDetailLayoutBinding((ConstraintLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
