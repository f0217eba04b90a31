/*
 * Gives typed access to the two image views of the product_img_edit_item layout, clearBtn and
 * image, under a ConstraintLayout root. The inflate overloads inflate the layout detached, attach
 * it to the parent only when asked, and pass the root to bind. bind looks up both views by id and
 * throws a NullPointerException naming the first id it cannot find.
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

import os.basic.components.R;

public final class ProductImgEditItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView clearBtn;

  @NonNull
  public final ShapeableImageView image;

  private ProductImgEditItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView clearBtn, @NonNull ShapeableImageView image) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductImgEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductImgEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's own root instead of the parent, which
    // bind then searches.
    View root = inflater.inflate(R.layout.product_img_edit_item, parent, false);
    // parent must be non-null here, as it is dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductImgEditItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // If clear_btn is missing, the image lookup is never tried, so clear_btn is reported even when
    // both views are absent.
    missingId: {
      id = R.id.clear_btn;
      ShapeableImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a ConstraintLayout or the cast
      // throws.
      return new ProductImgEditItemBinding((ConstraintLayout) rootView, clearBtn, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
