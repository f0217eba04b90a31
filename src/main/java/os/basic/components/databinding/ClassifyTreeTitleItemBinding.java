/*
 * Gives typed access to the classify_tree_title_item layout, whose only required child is the
 * classify_title text view. inflate creates the tree under an optional parent and passes the root
 * to bind. bind finds the title or throws with its resource name. getRoot returns the same root
 * that was bound.
 */
package os.basic.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import os.basic.components.R;

public final class ClassifyTreeTitleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView classifyTitle;

  private ClassifyTreeTitleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView classifyTitle) {
    this.rootView = rootView;
    this.classifyTitle = classifyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassifyTreeTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassifyTreeTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout-param resolution only; attaching is controlled by the flag,
    // and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.classify_tree_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassifyTreeTitleItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.classify_title;
      // The lookup is scoped to this root. The same R.id.classify_title is also used by another
      // layout's binding, and each binding matches only under its own root.
      MaterialTextView classifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (classifyTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root element type throws
      // ClassCastException here.
      return new ClassifyTreeTitleItemBinding((ConstraintLayout) rootView, classifyTitle);
    }
    // Reached only when the title was not found; id still equals R.id.classify_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
