/*
 * Gives typed access to the delivery_goods_products_item layout, which holds nine required
 * children: a guideline, five text views and three image views. inflate builds the tree and hands
 * it to bind. bind resolves each child in the order the fields are declared and stops at the first
 * one that is missing. When all nine are present, bind builds an instance whose final fields keep
 * pointing at those same views for as long as the instance is used.
 */
package os.basic.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import os.basic.components.R;

public final class DeliveryGoodsProductsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final MaterialTextView materialTextView13;

  @NonNull
  public final MaterialTextView priceUnify;

  @NonNull
  public final ShapeableImageView productImg;

  @NonNull
  public final MaterialTextView productName;

  @NonNull
  public final MaterialTextView productNum;

  @NonNull
  public final MaterialTextView productRule;

  @NonNull
  public final ShapeableImageView shapeableImageView;

  @NonNull
  public final ShapeableImageView shapeableImageView2;

  private DeliveryGoodsProductsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline3, @NonNull MaterialTextView materialTextView13,
      @NonNull MaterialTextView priceUnify, @NonNull ShapeableImageView productImg,
      @NonNull MaterialTextView productName, @NonNull MaterialTextView productNum,
      @NonNull MaterialTextView productRule, @NonNull ShapeableImageView shapeableImageView,
      @NonNull ShapeableImageView shapeableImageView2) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.materialTextView13 = materialTextView13;
    this.priceUnify = priceUnify;
    this.productImg = productImg;
    this.productName = productName;
    this.productNum = productNum;
    this.productRule = productRule;
    this.shapeableImageView = shapeableImageView;
    this.shapeableImageView2 = shapeableImageView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryGoodsProductsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryGoodsProductsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout params; attaching happens in the next
    // step when the flag is set, and a null parent at that point fails at addView.
    View root = inflater.inflate(R.layout.delivery_goods_products_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryGoodsProductsItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.guideline3;
      // The lookup order is guideline3, materialTextView13, price_unify, product_img,
      // product_name, product_num, product_rule, shapeableImageView, shapeableImageView2. The
      // exception always names the earliest missing view in that order.
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.materialTextView13;
      MaterialTextView materialTextView13 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView13 == null) {
        break missingId;
      }

      id = R.id.price_unify;
      MaterialTextView priceUnify = ViewBindings.findChildViewById(rootView, id);
      if (priceUnify == null) {
        break missingId;
      }

      // product_img is bound as a ShapeableImageView, so it must be declared as that type or a
      // subclass in the layout; a view of a different type would not fit this variable.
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

      // If product_num is missing while the five views before it exist, id holds R.id.product_num
      // when the block is left. The three lookups after it are skipped, so any other views that
      // are missing go unreported until this one is present.
      id = R.id.product_num;
      MaterialTextView productNum = ViewBindings.findChildViewById(rootView, id);
      if (productNum == null) {
        break missingId;
      }

      id = R.id.product_rule;
      MaterialTextView productRule = ViewBindings.findChildViewById(rootView, id);
      if (productRule == null) {
        break missingId;
      }

      // The two unnamed image views are as required as the product views, so removing either from
      // the layout makes every bind throw.
      id = R.id.shapeableImageView;
      ShapeableImageView shapeableImageView = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView == null) {
        break missingId;
      }

      id = R.id.shapeableImageView2;
      ShapeableImageView shapeableImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and the nine views are passed in the same order as
      // the constructor's parameters.
      return new DeliveryGoodsProductsItemBinding((ConstraintLayout) rootView, guideline3,
          materialTextView13, priceUnify, productImg, productName, productNum, productRule,
          shapeableImageView, shapeableImageView2);
    }
    // The reported name comes from the id left in place by the last lookup that ran, in the form
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
