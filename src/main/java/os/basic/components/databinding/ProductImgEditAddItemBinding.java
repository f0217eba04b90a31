/*
 * Wraps the product_img_edit_add_item layout, whose ConstraintLayout root exposes no child views,
 * so the binding carries only that root. Both inflate overloads end in bind, which checks for a
 * null root and casts it.
 */
package os.basic.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import os.basic.components.R;

public final class ProductImgEditAddItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ProductImgEditAddItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductImgEditAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductImgEditAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the layout itself; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.product_img_edit_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductImgEditAddItemBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are needed; the cast throws ClassCastException if the root is not a
    // ConstraintLayout.
    return new ProductImgEditAddItemBinding((ConstraintLayout) rootView);
  }
}
