/*
 * Wraps one inflated product_bind_item layout, whose root is a LinearLayout, and exposes eight of
 * its child views as non-null fields. inflate creates the tree and passes its root to bind. bind
 * looks up each view in a fixed order and calls the private constructor only once all are found. A
 * missing view stops bind with a NullPointerException naming the first absent id.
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

public final class ProductBindItemBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final MaterialTextView bindBtn;

  @NonNull public final ShapeableImageView defaultImg;

  /**
   * Typed as plain View, so any class of view with the id divider satisfies the lookup; only its
   * absence makes bind fail.
   */
  @NonNull public final View divider;

  @NonNull public final ShapeableImageView productImg;

  @NonNull public final MaterialTextView productName;

  @NonNull public final MaterialTextView productRule;

  @NonNull public final ShapeableImageView productSelector;

  @NonNull public final MaterialTextView unBindBtn;

  private ProductBindItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView bindBtn,
      @NonNull ShapeableImageView defaultImg, @NonNull View divider,
      @NonNull ShapeableImageView productImg, @NonNull MaterialTextView productName,
      @NonNull MaterialTextView productRule, @NonNull ShapeableImageView productSelector,
      @NonNull MaterialTextView unBindBtn) {
    this.rootView = rootView;
    this.bindBtn = bindBtn;
    this.defaultImg = defaultImg;
    this.divider = divider;
    this.productImg = productImg;
    this.productName = productName;
    this.productRule = productRule;
    this.productSelector = productSelector;
    this.unBindBtn = unBindBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductBindItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and the root is inflated without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductBindItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the return value is this layout's root and not parent. When
    // attaching is requested, the addView below does it and needs a non-null parent.
    View root = inflater.inflate(R.layout.product_bind_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductBindItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Each id is stored before its search, so a break leaves it pointing at the missing view. If
      // bind_btn and un_bind_btn are both absent, the error names bind_btn because it is checked
      // first.
      id = R.id.bind_btn;
      MaterialTextView bindBtn = ViewBindings.findChildViewById(rootView, id);
      if (bindBtn == null) {
        break missingId;
      }

      id = R.id.default_img;
      ShapeableImageView defaultImg = ViewBindings.findChildViewById(rootView, id);
      if (defaultImg == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.product_rule;
      MaterialTextView productRule = ViewBindings.findChildViewById(rootView, id);
      if (productRule == null) {
        break missingId;
      }

      id = R.id.product_selector;
      ShapeableImageView productSelector = ViewBindings.findChildViewById(rootView, id);
      if (productSelector == null) {
        break missingId;
      }

      id = R.id.un_bind_btn;
      MaterialTextView unBindBtn = ViewBindings.findChildViewById(rootView, id);
      if (unBindBtn == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout's root to be a LinearLayout; otherwise
      // ClassCastException is thrown here.
      return new ProductBindItemBinding((LinearLayout) rootView, bindBtn, defaultImg, divider,
          productImg, productName, productRule, productSelector, unBindBtn);
    }
    // For example, a missing product_selector gives Missing required view with ID:
    // <package>:id/product_selector.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
