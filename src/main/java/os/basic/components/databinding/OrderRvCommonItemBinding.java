/*
 * Wraps one inflated order_rv_common_item layout, whose root is a MaterialCardView, and exposes
 * fifteen of its child views as typed, non-null fields. inflate builds the tree and forwards the
 * root to bind, and bind can also be used directly on a root inflated elsewhere. bind searches for
 * every required view in a fixed order before calling the private constructor, so no binding
 * exists with a missing view. The first absent id stops the process with a NullPointerException
 * that carries that id's resource name.
 */
package os.basic.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import os.basic.components.R;
import os.basic.components.view.HorizontalListImageView;

public final class OrderRvCommonItemBinding implements ViewBinding {

  /**
   * This is the card root handed to bind. getRoot returns it, and every public field is a view
   * found beneath it.
   */
  @NonNull private final MaterialCardView rootView;

  @NonNull public final Guideline guideline2;

  @NonNull public final Guideline guideline4;

  @NonNull public final HorizontalScrollView imageScrollView;

  /**
   * Typed as the project's own HorizontalListImageView. bind's lookup casts to this type, so an
   * image_view of another class in the layout makes bind throw ClassCastException rather than
   * report a missing view.
   */
  @NonNull public final HorizontalListImageView imageView;

  @NonNull public final MaterialTextView materialTextView8;

  @NonNull public final MaterialButton operateBtn;

  @NonNull public final MaterialButton operateViewBtn;

  @NonNull public final MaterialTextView orderNumTxt;

  @NonNull public final MaterialTextView orderProductStatus;

  @NonNull public final MaterialTextView orderStatusName;

  @NonNull public final MaterialTextView payTotalAmountPrice;

  @NonNull public final MaterialTextView productName;

  @NonNull public final MaterialTextView productNumber;

  @NonNull public final MaterialTextView productPrice;

  @NonNull public final MaterialTextView textRule;

  /**
   * Only bind calls this, and only after each of the fifteen views has been found.
   */
  private OrderRvCommonItemBinding(@NonNull MaterialCardView rootView,
      @NonNull Guideline guideline2, @NonNull Guideline guideline4,
      @NonNull HorizontalScrollView imageScrollView, @NonNull HorizontalListImageView imageView,
      @NonNull MaterialTextView materialTextView8, @NonNull MaterialButton operateBtn,
      @NonNull MaterialButton operateViewBtn, @NonNull MaterialTextView orderNumTxt,
      @NonNull MaterialTextView orderProductStatus, @NonNull MaterialTextView orderStatusName,
      @NonNull MaterialTextView payTotalAmountPrice, @NonNull MaterialTextView productName,
      @NonNull MaterialTextView productNumber, @NonNull MaterialTextView productPrice,
      @NonNull MaterialTextView textRule) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.guideline4 = guideline4;
    this.imageScrollView = imageScrollView;
    this.imageView = imageView;
    this.materialTextView8 = materialTextView8;
    this.operateBtn = operateBtn;
    this.operateViewBtn = operateViewBtn;
    this.orderNumTxt = orderNumTxt;
    this.orderProductStatus = orderProductStatus;
    this.orderStatusName = orderStatusName;
    this.payTotalAmountPrice = payTotalAmountPrice;
    this.productName = productName;
    this.productNumber = productNumber;
    this.productPrice = productPrice;
    this.textRule = textRule;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the view given to bind, narrowed to MaterialCardView.
    return rootView;
  }

  @NonNull
  public static OrderRvCommonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-specific layout params at inflation and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderRvCommonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root rather than parent.
    // parent still shapes the layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.order_rv_common_item, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderRvCommonItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Each step stores the id before searching, so after a break id names the view that was not
      // found. guideline2 is checked first and text_rule last, so if both are absent the error
      // names guideline2.
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.image_scroll_view;
      HorizontalScrollView imageScrollView = ViewBindings.findChildViewById(rootView, id);
      if (imageScrollView == null) {
        break missingId;
      }

      id = R.id.image_view;
      HorizontalListImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.materialTextView8;
      MaterialTextView materialTextView8 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView8 == null) {
        break missingId;
      }

      id = R.id.operate_btn;
      MaterialButton operateBtn = ViewBindings.findChildViewById(rootView, id);
      if (operateBtn == null) {
        break missingId;
      }

      id = R.id.operate_view_btn;
      MaterialButton operateViewBtn = ViewBindings.findChildViewById(rootView, id);
      if (operateViewBtn == null) {
        break missingId;
      }

      id = R.id.order_num_txt;
      MaterialTextView orderNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (orderNumTxt == null) {
        break missingId;
      }

      id = R.id.order_product_status;
      MaterialTextView orderProductStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderProductStatus == null) {
        break missingId;
      }

      id = R.id.order_status_name;
      MaterialTextView orderStatusName = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusName == null) {
        break missingId;
      }

      id = R.id.pay_total_amount_price;
      MaterialTextView payTotalAmountPrice = ViewBindings.findChildViewById(rootView, id);
      if (payTotalAmountPrice == null) {
        break missingId;
      }

      id = R.id.product_name;
      MaterialTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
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

      id = R.id.text_rule;
      MaterialTextView textRule = ViewBindings.findChildViewById(rootView, id);
      if (textRule == null) {
        break missingId;
      }

      // The cast to MaterialCardView assumes the layout's root element has that type; a different
      // root throws ClassCastException here.
      return new OrderRvCommonItemBinding((MaterialCardView) rootView, guideline2, guideline4,
          imageScrollView, imageView, materialTextView8, operateBtn, operateViewBtn, orderNumTxt,
          orderProductStatus, orderStatusName, payTotalAmountPrice, productName, productNumber,
          productPrice, textRule);
    }
    // Turns the numeric id into its package:type/entry name, for example <package>:id/operate_btn,
    // so the message identifies the missing view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
