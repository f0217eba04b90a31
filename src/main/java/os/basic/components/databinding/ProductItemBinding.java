/*
 * Exposes typed references to seven views of the product_item layout, whose root is a LinearLayout
 * rather than a ConstraintLayout. inflate creates the layout detached, attaches it to the parent
 * only on request, and passes its root to bind. bind resolves the seven child ids in a fixed
 * sequence. All of them must be present, or a NullPointerException names the first id that could
 * not be found. The fields are final, so one binding stays tied to the views it was created with.
 */
package os.basic.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import os.basic.components.R;

public final class ProductItemBinding implements ViewBinding {
  /**
   * A LinearLayout, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView defaultImg;

  /**
   * Declared as a text view, not a button class, as is editManagerBtn below.
   */
  @NonNull
  public final MaterialTextView editBtn;

  @NonNull
  public final MaterialTextView editManagerBtn;

  @NonNull
  public final ShapeableImageView productImg;

  @NonNull
  public final MaterialTextView productName;

  @NonNull
  public final MaterialTextView productPrice;

  @NonNull
  public final ShapeableImageView productSelector;

  /**
   * Private, so only bind creates instances, after every lookup has returned a view.
   */
  private ProductItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView defaultImg, @NonNull MaterialTextView editBtn,
      @NonNull MaterialTextView editManagerBtn, @NonNull ShapeableImageView productImg,
      @NonNull MaterialTextView productName, @NonNull MaterialTextView productPrice,
      @NonNull ShapeableImageView productSelector) {
    this.rootView = rootView;
    this.defaultImg = defaultImg;
    this.editBtn = editBtn;
    this.editManagerBtn = editManagerBtn;
    this.productImg = productImg;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productSelector = productSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root pointing at the layout's own root for bind, while a non-null
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.product_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // The first null lookup ends the block with id still holding that lookup, so with both
    // product_name and product_selector missing, the message names product_name.
    missingId: {
      id = R.id.default_img;
      // findChildViewById searches the root's descendants, not the root itself.
      ShapeableImageView defaultImg = ViewBindings.findChildViewById(rootView, id);
      if (defaultImg == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      MaterialTextView editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.edit_manager_btn;
      MaterialTextView editManagerBtn = ViewBindings.findChildViewById(rootView, id);
      if (editManagerBtn == null) {
        break missingId;
      }

      id = R.id.product_img;
      ShapeableImageView productImg = ViewBindings.findChildViewById(rootView, id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.product_name;
      MaterialTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_price;
      MaterialTextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_selector;
      ShapeableImageView productSelector = ViewBindings.findChildViewById(rootView, id);
      if (productSelector == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; throws ClassCastException if the root is
      // not a LinearLayout.
      return new ProductItemBinding((LinearLayout) rootView, defaultImg, editBtn, editManagerBtn,
          productImg, productName, productPrice, productSelector);
    }
    // Resolves the failed id to its resource name so the message names the view rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
