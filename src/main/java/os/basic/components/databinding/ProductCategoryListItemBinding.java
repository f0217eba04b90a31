/*
 * Wraps one inflated product_category_list_item layout, a MaterialCardView root with two required
 * children, categoryName and clearBtn. inflate builds the tree and passes the root to bind. bind
 * finds both views, category_name first, and constructs the binding. If either is absent, it
 * throws a NullPointerException naming the first one not found.
 */
package os.basic.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import os.basic.components.R;

public final class ProductCategoryListItemBinding implements ViewBinding {

  @NonNull private final MaterialCardView rootView;

  @NonNull public final MaterialTextView categoryName;

  @NonNull public final ShapeableImageView clearBtn;

  private ProductCategoryListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView categoryName, @NonNull ShapeableImageView clearBtn) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.clearBtn = clearBtn;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCategoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductCategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns this layout's root. A true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.product_category_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCategoryListItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.category_name;
      MaterialTextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.clear_btn;
      ShapeableImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; any other root type throws ClassCastException here.
      return new ProductCategoryListItemBinding((MaterialCardView) rootView, categoryName,
          clearBtn);
    }
    // If both views are absent, id still holds category_name, because the block is left at the
    // first failed check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
