/*
 * Gives typed access to the express-info screen's views. These are the address, order description,
 * order products, tip card and shipping list sections, several recycler views, store, user and
 * time texts, cancel, copy and submit buttons, and an OrderTopBar. The inflate overloads build the
 * tree from R.layout.fragment_express_info and pass its root to bind, which looks up twenty-two
 * children by id in field order. The first child found missing stops bind with a
 * NullPointerException naming its id. Otherwise the private constructor stores the root and all
 * twenty-two views in final fields.
 */
package os.mall.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
 * An instance exists only once all twenty-two lookups have succeeded, so none of its public fields
 * is ever null.
 */
public final class FragmentExpressInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final MaterialButton copyBtn;

  /**
   * Typed as LinearLayout. The generic lookup in bind takes its return type from this variable, so
   * if the view under R.id.frame_layout is another class, the assignment throws ClassCastException
   * rather than yielding null.
   */
  @NonNull
  public final LinearLayout frameLayout;

  @NonNull
  public final MaterialTextView materialTextView24;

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
  public final RecyclerView productDescRv;

  @NonNull
  public final RecyclerView productRv;

  @NonNull
  public final MaterialTextView remainderTime;

  @NonNull
  public final ShapeableImageView shapeableImageView2;

  @NonNull
  public final ConstraintLayout shippingListLayout;

  @NonNull
  public final MaterialTextView shippingListTxt;

  @NonNull
  public final MaterialTextView storeName;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final OrderTopBar topBar;

  @NonNull
  public final MaterialTextView userAddress;

  @NonNull
  public final MaterialTextView userName;

  /**
   * Private so only bind can create instances. Arguments are matched by position, and many
   * neighbours share a type, so an out-of-order argument in bind would compile and bind the wrong
   * view.
   */
  private FragmentExpressInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addressLayout, @NonNull MaterialButton cancelBtn,
      @NonNull MaterialButton copyBtn, @NonNull LinearLayout frameLayout,
      @NonNull MaterialTextView materialTextView24, @NonNull ConstraintLayout orderDescLayout,
      @NonNull RecyclerView orderDescRv, @NonNull ConstraintLayout orderProductsLayout,
      @NonNull ConstraintLayout orderTipCardLayout, @NonNull MaterialTextView orderTipInfo,
      @NonNull MaterialTextView orderTipTitle, @NonNull RecyclerView productDescRv,
      @NonNull RecyclerView productRv, @NonNull MaterialTextView remainderTime,
      @NonNull ShapeableImageView shapeableImageView2,
      @NonNull ConstraintLayout shippingListLayout, @NonNull MaterialTextView shippingListTxt,
      @NonNull MaterialTextView storeName, @NonNull MaterialButton submitBtn,
      @NonNull OrderTopBar topBar, @NonNull MaterialTextView userAddress,
      @NonNull MaterialTextView userName) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.cancelBtn = cancelBtn;
    this.copyBtn = copyBtn;
    this.frameLayout = frameLayout;
    this.materialTextView24 = materialTextView24;
    this.orderDescLayout = orderDescLayout;
    this.orderDescRv = orderDescRv;
    this.orderProductsLayout = orderProductsLayout;
    this.orderTipCardLayout = orderTipCardLayout;
    this.orderTipInfo = orderTipInfo;
    this.orderTipTitle = orderTipTitle;
    this.productDescRv = productDescRv;
    this.productRv = productRv;
    this.remainderTime = remainderTime;
    this.shapeableImageView2 = shapeableImageView2;
    this.shippingListLayout = shippingListLayout;
    this.shippingListTxt = shippingListTxt;
    this.storeName = storeName;
    this.submitBtn = submitBtn;
    this.topBar = topBar;
    this.userAddress = userAddress;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpressInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and without attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater uses parent only to create the root's
    // layout params, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.fragment_express_info, parent, false);
    // When this is true, parent must be non-null; otherwise addView is called on null and throws
    // NullPointerException before any lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    // All checking happens in bind, so a tree inflated elsewhere from the same layout can be bound
    // the same way.
    return bind(root);
  }

  @NonNull
  public static FragmentExpressInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookup order decides the report: with both copy_btn and user_name absent, the break happens
    // at copy_btn and only that id reaches the exception.
    missingId: {
      // Setting id before each lookup is what lets the code after the block name the failing view.
      id = R.id.address_layout;
      ConstraintLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.copy_btn;
      MaterialButton copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      LinearLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.materialTextView24;
      MaterialTextView materialTextView24 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView24 == null) {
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

      id = R.id.product_desc_rv;
      RecyclerView productDescRv = ViewBindings.findChildViewById(rootView, id);
      if (productDescRv == null) {
        break missingId;
      }

      id = R.id.product_rv;
      RecyclerView productRv = ViewBindings.findChildViewById(rootView, id);
      if (productRv == null) {
        break missingId;
      }

      id = R.id.remainder_time;
      MaterialTextView remainderTime = ViewBindings.findChildViewById(rootView, id);
      if (remainderTime == null) {
        break missingId;
      }

      id = R.id.shapeableImageView2;
      ShapeableImageView shapeableImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView2 == null) {
        break missingId;
      }

      id = R.id.shipping_list_layout;
      ConstraintLayout shippingListLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingListLayout == null) {
        break missingId;
      }

      id = R.id.shipping_list_txt;
      MaterialTextView shippingListTxt = ViewBindings.findChildViewById(rootView, id);
      if (shippingListTxt == null) {
        break missingId;
      }

      id = R.id.store_name;
      MaterialTextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.top_bar;
      OrderTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.user_address;
      MaterialTextView userAddress = ViewBindings.findChildViewById(rootView, id);
      if (userAddress == null) {
        break missingId;
      }

      id = R.id.user_name;
      MaterialTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is cast here, so a root
      // that is not a ConstraintLayout throws ClassCastException only after all children were
      // found.
      return new FragmentExpressInfoBinding((ConstraintLayout) rootView, addressLayout, cancelBtn,
          copyBtn, frameLayout, materialTextView24, orderDescLayout, orderDescRv,
          orderProductsLayout, orderTipCardLayout, orderTipInfo, orderTipTitle, productDescRv,
          productRv, remainderTime, shapeableImageView2, shippingListLayout, shippingListTxt,
          storeName, submitBtn, topBar, userAddress, userName);
    }
    // getResourceName gives a full name of the form package:id/entry; for example, the message
    // ends in id/user_name when that is the only missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
