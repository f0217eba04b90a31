/*
 * Holds the ConstraintLayout root of the third_category_item layout together with its
 * category_name text view and select_btn image view. inflate turns the layout resource into a view
 * tree and passes it to bind. bind looks up both children, throws if either is absent, and
 * otherwise wraps the three views in a binding whose fields never change.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import os.basic.components.R;

public final class ThirdCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView categoryName;

  @NonNull
  public final ShapeableImageView selectBtn;

  private ThirdCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView categoryName, @NonNull ShapeableImageView selectBtn) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.selectBtn = selectBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added with addView at the end of parent's children,
   * after its layout parameters were taken from parent during inflation.
   */
  @NonNull
  public static ThirdCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.third_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdCategoryItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.category_name;
      MaterialTextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.select_btn;
      ShapeableImageView selectBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectBtn == null) {
        break missingId;
      }

      return new ThirdCategoryItemBinding((ConstraintLayout) rootView, categoryName, selectBtn);
    }
    // For example, a tree that contains category_name but no select_btn ends here with id set to
    // select_btn's id, so the exception names select_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
