/*
 * Binds the fragment_order_check_info layout to typed view references. Both inflate overloads turn
 * the layout resource into a view tree and then hand it to bind. bind finds each required
 * descendant by id and passes all of them to the private constructor, which stores them in public
 * final fields. bind stops at the first id it cannot find and throws a NullPointerException naming
 * that id. An instance therefore exists only when all 35 child views are present and the root is a
 * ConstraintLayout.
 */
package os.mall.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import os.basic.components.custom.OrderTopBar;
import os.mall.helper.R;

/**
 * Holds references only: nothing here sets text, listeners or adapters on any view, so callers
 * fill the views after they get an instance.
 */
public final class FragmentOrderCheckInfoBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once in the constructor and never reassigned. The view objects
   * themselves stay mutable, so callers change text, visibility and listeners through these
   * references.
   */
  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final MaterialTextView afterSalesType;

  @NonNull
  public final MaterialButton cancelBtn;

  /**
   * Declared as LinearLayout to match the type bind looks up under frame_layout. Changing that
   * view's class means changing this field, the constructor parameter and the bind local together.
   */
  @NonNull
  public final LinearLayout frameLayout;

  /**
   * Only the RecyclerView instance is held; no adapter or layout manager is attached to it here.
   */
  @NonNull
  public final RecyclerView imageRv;

  @NonNull
  public final ConstraintLayout logisticsLayout;

  @NonNull
  public final MaterialTextView logisticsName;

  @NonNull
  public final MaterialTextView logisticsTime;

  @NonNull
  public final MaterialTextView materialTextView44;

  @NonNull
  public final MaterialTextView materialTextView45;

  @NonNull
  public final MaterialTextView materialTextView46;

  @NonNull
  public final MaterialTextView materialTextView47;

  @NonNull
  public final MaterialTextView materialTextView48;

  @NonNull
  public final MaterialTextView materialTextView50;

  @NonNull
  public final ConstraintLayout orderDescLayout;

  @NonNull
  public final RecyclerView orderDescRv;

  @NonNull
  public final ConstraintLayout orderProductsLayout;

  @NonNull
  public final ConstraintLayout orderTipCardLayout;

  @NonNull
  public final MaterialTextView orderTipInfo;

  @NonNull
  public final MaterialTextView orderTipTitle;

  @NonNull
  public final ShapeableImageView productImg;

  @NonNull
  public final MaterialTextView productName;

  @NonNull
  public final MaterialTextView productPrice;

  @NonNull
  public final MaterialTextView reasonForRefund;

  @NonNull
  public final MaterialTextView reasonForRefundSpecific;

  @NonNull
  public final MaterialTextView refundAmount;

  @NonNull
  public final ShapeableImageView refundOnly;

  @NonNull
  public final ConstraintLayout refundTypeLayout;

  @NonNull
  public final MaterialTextView remainderTime;

  @NonNull
  public final ConstraintLayout returnGoodsLogisticsLayout;

  @NonNull
  public final ShapeableImageView returnsAndRefunds;

  @NonNull
  public final ShapeableImageView shapeableImageView7;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final TextView textRule;

  /**
   * OrderTopBar comes from os.basic.components.custom, yet bind finds it with the same generic
   * lookup as the platform and Material views.
   */
  @NonNull
  public final OrderTopBar topBar;

  private FragmentOrderCheckInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addressLayout, @NonNull MaterialTextView afterSalesType,
      @NonNull MaterialButton cancelBtn, @NonNull LinearLayout frameLayout,
      @NonNull RecyclerView imageRv, @NonNull ConstraintLayout logisticsLayout,
      @NonNull MaterialTextView logisticsName, @NonNull MaterialTextView logisticsTime,
      @NonNull MaterialTextView materialTextView44, @NonNull MaterialTextView materialTextView45,
      @NonNull MaterialTextView materialTextView46, @NonNull MaterialTextView materialTextView47,
      @NonNull MaterialTextView materialTextView48, @NonNull MaterialTextView materialTextView50,
      @NonNull ConstraintLayout orderDescLayout, @NonNull RecyclerView orderDescRv,
      @NonNull ConstraintLayout orderProductsLayout,
      @NonNull ConstraintLayout orderTipCardLayout, @NonNull MaterialTextView orderTipInfo,
      @NonNull MaterialTextView orderTipTitle, @NonNull ShapeableImageView productImg,
      @NonNull MaterialTextView productName, @NonNull MaterialTextView productPrice,
      @NonNull MaterialTextView reasonForRefund,
      @NonNull MaterialTextView reasonForRefundSpecific, @NonNull MaterialTextView refundAmount,
      @NonNull ShapeableImageView refundOnly, @NonNull ConstraintLayout refundTypeLayout,
      @NonNull MaterialTextView remainderTime,
      @NonNull ConstraintLayout returnGoodsLogisticsLayout,
      @NonNull ShapeableImageView returnsAndRefunds,
      @NonNull ShapeableImageView shapeableImageView7, @NonNull MaterialButton submitBtn,
      @NonNull TextView textRule, @NonNull OrderTopBar topBar) {
    // These are plain assignments with no copying or validation. Argument order must match the
    // call at the end of bind: many parameters share the MaterialTextView type, so swapping two of
    // them would still compile and silently mix up the views.
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.afterSalesType = afterSalesType;
    this.cancelBtn = cancelBtn;
    this.frameLayout = frameLayout;
    this.imageRv = imageRv;
    this.logisticsLayout = logisticsLayout;
    this.logisticsName = logisticsName;
    this.logisticsTime = logisticsTime;
    this.materialTextView44 = materialTextView44;
    this.materialTextView45 = materialTextView45;
    this.materialTextView46 = materialTextView46;
    this.materialTextView47 = materialTextView47;
    this.materialTextView48 = materialTextView48;
    this.materialTextView50 = materialTextView50;
    this.orderDescLayout = orderDescLayout;
    this.orderDescRv = orderDescRv;
    this.orderProductsLayout = orderProductsLayout;
    this.orderTipCardLayout = orderTipCardLayout;
    this.orderTipInfo = orderTipInfo;
    this.orderTipTitle = orderTipTitle;
    this.productImg = productImg;
    this.productName = productName;
    this.productPrice = productPrice;
    this.reasonForRefund = reasonForRefund;
    this.reasonForRefundSpecific = reasonForRefundSpecific;
    this.refundAmount = refundAmount;
    this.refundOnly = refundOnly;
    this.refundTypeLayout = refundTypeLayout;
    this.remainderTime = remainderTime;
    this.returnGoodsLogisticsLayout = returnGoodsLogisticsLayout;
    this.returnsAndRefunds = returnsAndRefunds;
    this.shapeableImageView7 = shapeableImageView7;
    this.submitBtn = submitBtn;
    this.textRule = textRule;
    this.topBar = topBar;
  }

  /**
   * Returns the same root that bind received, whether or not inflate attached it to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the root gets no layout params from a container.
   * Use the three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentOrderCheckInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build the root's layout params from it even when the root is
   * not attached.
   */
  @NonNull
  public static FragmentOrderCheckInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the layout's own root rather than
    // parent, which is the view bind must search.
    View root = inflater.inflate(R.layout.fragment_order_check_info, parent, false);
    // Attaching happens after inflation by hand. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree holding these ids, not only one built by inflate, for example a view
   * that was inflated elsewhere.
   */
  @NonNull
  public static FragmentOrderCheckInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block sends every failed lookup to the single error path below it. Only a
    // complete set of views reaches the return inside the block.
    missingId: {
      // id is set before each lookup so that a break leaves it holding the failing id. Example: if
      // address_layout and after_sales_type are found but cancel_btn is not, the break leaves id
      // equal to R.id.cancel_btn.
      id = R.id.address_layout;
      // findChildViewById is generic, so the found view is cast to the local's declared type. A
      // view of a different class under this id fails with a ClassCastException rather than the
      // NullPointerException below.
      ConstraintLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      // The order of lookups decides which id gets reported when several are missing, since only
      // the first failure in this sequence is named.
      id = R.id.after_sales_type;
      MaterialTextView afterSalesType = ViewBindings.findChildViewById(rootView, id);
      if (afterSalesType == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      LinearLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.image_rv;
      RecyclerView imageRv = ViewBindings.findChildViewById(rootView, id);
      if (imageRv == null) {
        break missingId;
      }

      id = R.id.logistics_layout;
      ConstraintLayout logisticsLayout = ViewBindings.findChildViewById(rootView, id);
      if (logisticsLayout == null) {
        break missingId;
      }

      id = R.id.logistics_name;
      MaterialTextView logisticsName = ViewBindings.findChildViewById(rootView, id);
      if (logisticsName == null) {
        break missingId;
      }

      id = R.id.logistics_time;
      MaterialTextView logisticsTime = ViewBindings.findChildViewById(rootView, id);
      if (logisticsTime == null) {
        break missingId;
      }

      id = R.id.materialTextView44;
      MaterialTextView materialTextView44 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView44 == null) {
        break missingId;
      }

      id = R.id.materialTextView45;
      MaterialTextView materialTextView45 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView45 == null) {
        break missingId;
      }

      id = R.id.materialTextView46;
      MaterialTextView materialTextView46 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView46 == null) {
        break missingId;
      }

      id = R.id.materialTextView47;
      MaterialTextView materialTextView47 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView47 == null) {
        break missingId;
      }

      id = R.id.materialTextView48;
      MaterialTextView materialTextView48 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView48 == null) {
        break missingId;
      }

      id = R.id.materialTextView50;
      MaterialTextView materialTextView50 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView50 == null) {
        break missingId;
      }

      id = R.id.order_desc_layout;
      ConstraintLayout orderDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDescLayout == null) {
        break missingId;
      }

      id = R.id.order_desc_rv;
      RecyclerView orderDescRv = ViewBindings.findChildViewById(rootView, id);
      if (orderDescRv == null) {
        break missingId;
      }

      id = R.id.order_products_layout;
      ConstraintLayout orderProductsLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderProductsLayout == null) {
        break missingId;
      }

      id = R.id.order_tip_card_layout;
      ConstraintLayout orderTipCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderTipCardLayout == null) {
        break missingId;
      }

      id = R.id.order_tip_info;
      MaterialTextView orderTipInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderTipInfo == null) {
        break missingId;
      }

      id = R.id.order_tip_title;
      MaterialTextView orderTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTipTitle == null) {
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

      id = R.id.reason_for_refund;
      MaterialTextView reasonForRefund = ViewBindings.findChildViewById(rootView, id);
      if (reasonForRefund == null) {
        break missingId;
      }

      id = R.id.reason_for_refund_specific;
      MaterialTextView reasonForRefundSpecific = ViewBindings.findChildViewById(rootView, id);
      if (reasonForRefundSpecific == null) {
        break missingId;
      }

      id = R.id.refund_amount;
      MaterialTextView refundAmount = ViewBindings.findChildViewById(rootView, id);
      if (refundAmount == null) {
        break missingId;
      }

      id = R.id.refund_only;
      ShapeableImageView refundOnly = ViewBindings.findChildViewById(rootView, id);
      if (refundOnly == null) {
        break missingId;
      }

      id = R.id.refund_type_layout;
      ConstraintLayout refundTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundTypeLayout == null) {
        break missingId;
      }

      id = R.id.remainder_time;
      MaterialTextView remainderTime = ViewBindings.findChildViewById(rootView, id);
      if (remainderTime == null) {
        break missingId;
      }

      id = R.id.return_goods_logistics_layout;
      ConstraintLayout returnGoodsLogisticsLayout = ViewBindings.findChildViewById(rootView, id);
      if (returnGoodsLogisticsLayout == null) {
        break missingId;
      }

      id = R.id.returns_and_refunds;
      ShapeableImageView returnsAndRefunds = ViewBindings.findChildViewById(rootView, id);
      if (returnsAndRefunds == null) {
        break missingId;
      }

      id = R.id.shapeableImageView7;
      ShapeableImageView shapeableImageView7 = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView7 == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.text_rule;
      TextView textRule = ViewBindings.findChildViewById(rootView, id);
      if (textRule == null) {
        break missingId;
      }

      // Last lookup; if it succeeds, all 35 child views were found.
      id = R.id.top_bar;
      OrderTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast assumes the root view is a ConstraintLayout. Any other root class throws a
      // ClassCastException here even though every child was found.
      return new FragmentOrderCheckInfoBinding((ConstraintLayout) rootView, addressLayout,
          afterSalesType, cancelBtn, frameLayout, imageRv, logisticsLayout, logisticsName,
          logisticsTime, materialTextView44, materialTextView45, materialTextView46,
          materialTextView47, materialTextView48, materialTextView50, orderDescLayout, orderDescRv,
          orderProductsLayout, orderTipCardLayout, orderTipInfo, orderTipTitle, productImg,
          productName, productPrice, reasonForRefund, reasonForRefundSpecific, refundAmount,
          refundOnly, refundTypeLayout, remainderTime, returnGoodsLogisticsLayout, returnsAndRefunds,
          shapeableImageView7, submitBtn, textRule, topBar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full package,
    // type and entry name so the message is readable. An id these resources do not know would
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals a layout that lacks a required view. Nothing here catches it,
    // so callers of either inflate overload see it as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
