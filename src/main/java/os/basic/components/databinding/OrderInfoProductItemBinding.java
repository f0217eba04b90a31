/*
 * Wraps one inflated order_info_product_item layout and exposes sixteen of its child views as
 * typed, non-null fields on a ConstraintLayout root. Both inflate overloads build the view tree
 * and pass its root to bind, and bind can also be called on a root that was inflated elsewhere.
 * bind looks up every required view once, in a fixed order, and only then calls the private
 * constructor, so a constructed binding never holds a missing view. If any lookup fails, nothing
 * is constructed and a NullPointerException names the first absent id.
 */
package os.basic.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import os.basic.components.R;

public final class OrderInfoProductItemBinding implements ViewBinding {

  /**
   * Kept private and reached only through getRoot; bind finds each public field below somewhere
   * beneath this view.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * Every public field is final and is assigned once by the constructor, so a binding refers to
   * the same view objects for its whole life.
   */
  @NonNull public final ShapeableImageView cardAddImg;

  @NonNull public final ShapeableImageView cartMinusImg;

  @NonNull public final MaterialTextView customerRemark;

  /**
   * A Guideline is a ConstraintLayout helper with no drawn content, but it is still a required
   * lookup, so removing it from the layout makes bind throw.
   */
  @NonNull public final Guideline guideline3;

  @NonNull public final ShapeableImageView productImg;

  @NonNull public final MaterialTextView productName;

  @NonNull public final MaterialTextView productNum;

  @NonNull public final MaterialTextView productNumTxt;

  @NonNull public final MaterialTextView productNumber;

  @NonNull public final MaterialTextView productPrice;

  @NonNull public final MaterialTextView productRule;

  @NonNull public final LinearLayout productsNumEditBar;

  @NonNull public final MaterialTextView remarkKey;

  @NonNull public final LinearLayout remarkLayout;

  @NonNull public final MaterialTextView shippedNumTxt;

  @NonNull public final MaterialTextView unitTxt;

  /**
   * Private, so bind is the only caller, and every argument has already passed its null check.
   */
  private OrderInfoProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView cardAddImg, @NonNull ShapeableImageView cartMinusImg,
      @NonNull MaterialTextView customerRemark, @NonNull Guideline guideline3,
      @NonNull ShapeableImageView productImg, @NonNull MaterialTextView productName,
      @NonNull MaterialTextView productNum, @NonNull MaterialTextView productNumTxt,
      @NonNull MaterialTextView productNumber, @NonNull MaterialTextView productPrice,
      @NonNull MaterialTextView productRule, @NonNull LinearLayout productsNumEditBar,
      @NonNull MaterialTextView remarkKey, @NonNull LinearLayout remarkLayout,
      @NonNull MaterialTextView shippedNumTxt, @NonNull MaterialTextView unitTxt) {
    this.rootView = rootView;
    this.cardAddImg = cardAddImg;
    this.cartMinusImg = cartMinusImg;
    this.customerRemark = customerRemark;
    this.guideline3 = guideline3;
    this.productImg = productImg;
    this.productName = productName;
    this.productNum = productNum;
    this.productNumTxt = productNumTxt;
    this.productNumber = productNumber;
    this.productPrice = productPrice;
    this.productRule = productRule;
    this.productsNumEditBar = productsNumEditBar;
    this.remarkKey = remarkKey;
    this.remarkLayout = remarkLayout;
    this.shippedNumTxt = shippedNumTxt;
    this.unitTxt = unitTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that was passed to bind, narrowed to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static OrderInfoProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // XML layout_width and layout_height are not applied at inflation. attachToParent false keeps
    // the later addView from running.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderInfoProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the inflater returns the layout's
    // own root rather than the parent, which is what bind expects. The parent is still passed so
    // that the layout params match it.
    View root = inflater.inflate(R.layout.order_info_product_item, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderInfoProductItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // id is set before each search, so when a check fails it already holds the absent view's
      // resource id. Checks run top to bottom and stop at the first gap: if both product_num and
      // unit_txt are absent, the error names product_num.
      id = R.id.card_add_img;
      ShapeableImageView cardAddImg = ViewBindings.findChildViewById(rootView, id);
      if (cardAddImg == null) {
        break missingId;
      }

      id = R.id.cart_minus_img;
      ShapeableImageView cartMinusImg = ViewBindings.findChildViewById(rootView, id);
      if (cartMinusImg == null) {
        break missingId;
      }

      id = R.id.customerRemark;
      MaterialTextView customerRemark = ViewBindings.findChildViewById(rootView, id);
      if (customerRemark == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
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

      id = R.id.product_num;
      MaterialTextView productNum = ViewBindings.findChildViewById(rootView, id);
      if (productNum == null) {
        break missingId;
      }

      id = R.id.product_num_txt;
      MaterialTextView productNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (productNumTxt == null) {
        break missingId;
      }

      id = R.id.product_number;
      MaterialTextView productNumber = ViewBindings.findChildViewById(rootView, id);
      if (productNumber == null) {
        break missingId;
      }

      id = R.id.product_price;
      MaterialTextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_rule;
      MaterialTextView productRule = ViewBindings.findChildViewById(rootView, id);
      if (productRule == null) {
        break missingId;
      }

      id = R.id.products_num_edit_bar;
      LinearLayout productsNumEditBar = ViewBindings.findChildViewById(rootView, id);
      if (productsNumEditBar == null) {
        break missingId;
      }

      id = R.id.remark_key;
      MaterialTextView remarkKey = ViewBindings.findChildViewById(rootView, id);
      if (remarkKey == null) {
        break missingId;
      }

      id = R.id.remark_layout;
      LinearLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.shipped_num_txt;
      MaterialTextView shippedNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (shippedNumTxt == null) {
        break missingId;
      }

      id = R.id.unit_txt;
      MaterialTextView unitTxt = ViewBindings.findChildViewById(rootView, id);
      if (unitTxt == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type fails here
      // with ClassCastException, after all sixteen lookups have succeeded.
      return new OrderInfoProductItemBinding((ConstraintLayout) rootView, cardAddImg, cartMinusImg,
          customerRemark, guideline3, productImg, productName, productNum, productNumTxt,
          productNumber, productPrice, productRule, productsNumEditBar, remarkKey, remarkLayout,
          shippedNumTxt, unitTxt);
    }
    // getResourceName returns the full package:type/entry form, so a missing card_add_img is
    // reported as <package>:id/card_add_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
