/*
 * Binds the order_check_item layout, whose root is a MaterialCardView holding two guidelines, two
 * buttons, a product image and nine text views. Callers inflate through either inflate overload,
 * which both route to bind, or call bind on a view they already have. bind looks up the fourteen
 * children in a fixed order, stops at the first one not found and throws with its resource name.
 * An instance therefore exists only when every field is non-null, and it holds references only;
 * reading and setting the views is left to the caller.
 */
package os.basic.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import os.basic.components.R;

public final class OrderCheckItemBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot, whose return type is narrowed to
   * MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final MaterialTextView materialTextView8;

  @NonNull
  public final MaterialButton operateBtn;

  @NonNull
  public final MaterialButton operateViewBtn;

  @NonNull
  public final MaterialTextView orderNumTxt;

  @NonNull
  public final MaterialTextView orderProductStatus;

  @NonNull
  public final MaterialTextView orderStatusName;

  @NonNull
  public final MaterialTextView payTotalAmountPrice;

  @NonNull
  public final ShapeableImageView productImage;

  @NonNull
  public final MaterialTextView productName;

  @NonNull
  public final MaterialTextView productNumber;

  @NonNull
  public final MaterialTextView productPrice;

  @NonNull
  public final MaterialTextView textRule;

  /**
   * Private, so instances come only from bind, which has checked every argument for null first.
   */
  private OrderCheckItemBinding(@NonNull MaterialCardView rootView, @NonNull Guideline guideline2,
      @NonNull Guideline guideline4, @NonNull MaterialTextView materialTextView8,
      @NonNull MaterialButton operateBtn, @NonNull MaterialButton operateViewBtn,
      @NonNull MaterialTextView orderNumTxt, @NonNull MaterialTextView orderProductStatus,
      @NonNull MaterialTextView orderStatusName, @NonNull MaterialTextView payTotalAmountPrice,
      @NonNull ShapeableImageView productImage, @NonNull MaterialTextView productName,
      @NonNull MaterialTextView productNumber, @NonNull MaterialTextView productPrice,
      @NonNull MaterialTextView textRule) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.guideline4 = guideline4;
    this.materialTextView8 = materialTextView8;
    this.operateBtn = operateBtn;
    this.operateViewBtn = operateViewBtn;
    this.orderNumTxt = orderNumTxt;
    this.orderProductStatus = orderProductStatus;
    this.orderStatusName = orderStatusName;
    this.payTotalAmountPrice = payTotalAmountPrice;
    this.productImage = productImage;
    this.productName = productName;
    this.productNumber = productNumber;
    this.productPrice = productPrice;
    this.textRule = textRule;
  }

  /**
   * Returns the same card every time; the holder never replaces its root.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached card.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater. When attachToParent is true, the next step adds the
    // card itself, so parent must then be non-null.
    View root = inflater.inflate(R.layout.order_check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCheckItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order decides the error: id is set before each search, so the first absent view decides the
    // message. For example, if guideline2 through order_num_txt are found but order_product_status
    // is not, id is R.id.order_product_status at the break and later views are never searched.
    missingId: {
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

      id = R.id.materialTextView8;
      MaterialTextView materialTextView8 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView8 == null) {
        break missingId;
      }

      // The two buttons are required the same way as the text views; a layout without operate_btn
      // or operate_view_btn makes bind throw.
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

      // The only image view in this layout; its absence stops the lookups before the four
      // remaining text views.
      id = R.id.product_image;
      ShapeableImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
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

      // Keep the fifteen arguments in constructor order, since many share a type and a swap would
      // still compile. The cast needs a MaterialCardView root.
      return new OrderCheckItemBinding((MaterialCardView) rootView, guideline2, guideline4,
          materialTextView8, operateBtn, operateViewBtn, orderNumTxt, orderProductStatus,
          orderStatusName, payTotalAmountPrice, productImage, productName, productNumber,
          productPrice, textRule);
    }
    // Reached only through a break, so id here is always the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
