/*
 * Gives typed access to the views of the fragment_order_info layout. inflate builds the view tree
 * from that layout and passes its root to bind. bind looks up thirty-four views by id and hands
 * them, with the root, to the private constructor. Callers either inflate a fresh tree or call
 * bind on a tree inflated elsewhere, and both paths end in bind, so a missing view is rejected the
 * same way in each. An instance holds only final references fixed at construction, and getRoot
 * returns the same root object that bind received.
 */
package os.mall.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import os.basic.components.custom.OrderTopBar;
import os.mall.helper.R;

/**
 * Holds one final reference for each looked-up view plus the root. Nothing is looked up again
 * after construction, so if views in the tree are later replaced, these fields still point at the
 * views that were present when bind ran.
 */
public final class FragmentOrderInfoBinding implements ViewBinding {
  /**
   * This is the root of the bound tree, cast to ConstraintLayout in bind. getRoot returns this
   * same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind builds an instance only after all thirty-four lookups below have returned a view, so on
   * any instance this field and its siblings hold a view.
   */
  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final MaterialTextView contactRider;

  @NonNull
  public final MaterialButton copyBtn;

  @NonNull
  public final MaterialTextView deliveryDistance;

  @NonNull
  public final MaterialTextView deliveryPlatformTxt;

  @NonNull
  public final LinearLayout frameLayout;

  /**
   * A Guideline is a View, so it goes through the same required lookup as the visible widgets. A
   * tree without guideline6 fails bind just as one without a button would.
   */
  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final MaterialCardView materialCardView4;

  @NonNull
  public final MaterialTextView materialTextView24;

  @NonNull
  public final MaterialTextView materialTextView29;

  @NonNull
  public final MaterialTextView materialTextView30;

  @NonNull
  public final MaterialTextView materialTextView31;

  @NonNull
  public final MaterialTextView materialTextView32;

  @NonNull
  public final ConstraintLayout orderDescLayout;

  /**
   * orderDescRv, productDescRv and productRv are the three RecyclerView fields. bind only finds
   * them and sets no adapter, so the caller has to attach any adapter after binding.
   */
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
  public final MaterialTextView riderName;

  @NonNull
  public final MaterialTextView riderPhone;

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

  @NonNull
  public final ConstraintLayout waybillTrackingLayout;

  /**
   * The constructor is private, so bind is the only way to get an instance. It stores its
   * arguments without checking them and relies on bind having rejected every null beforehand.
   */
  private FragmentOrderInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addressLayout, @NonNull MaterialButton cancelBtn,
      @NonNull MaterialTextView contactRider, @NonNull MaterialButton copyBtn,
      @NonNull MaterialTextView deliveryDistance, @NonNull MaterialTextView deliveryPlatformTxt,
      @NonNull LinearLayout frameLayout, @NonNull Guideline guideline6,
      @NonNull MaterialCardView materialCardView4, @NonNull MaterialTextView materialTextView24,
      @NonNull MaterialTextView materialTextView29, @NonNull MaterialTextView materialTextView30,
      @NonNull MaterialTextView materialTextView31, @NonNull MaterialTextView materialTextView32,
      @NonNull ConstraintLayout orderDescLayout, @NonNull RecyclerView orderDescRv,
      @NonNull ConstraintLayout orderProductsLayout,
      @NonNull ConstraintLayout orderTipCardLayout, @NonNull MaterialTextView orderTipInfo,
      @NonNull MaterialTextView orderTipTitle, @NonNull RecyclerView productDescRv,
      @NonNull RecyclerView productRv, @NonNull MaterialTextView remainderTime,
      @NonNull MaterialTextView riderName, @NonNull MaterialTextView riderPhone,
      @NonNull ShapeableImageView shapeableImageView2,
      @NonNull ConstraintLayout shippingListLayout, @NonNull MaterialTextView shippingListTxt,
      @NonNull MaterialTextView storeName, @NonNull MaterialButton submitBtn,
      @NonNull OrderTopBar topBar, @NonNull MaterialTextView userAddress,
      @NonNull MaterialTextView userName, @NonNull ConstraintLayout waybillTrackingLayout) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.cancelBtn = cancelBtn;
    this.contactRider = contactRider;
    this.copyBtn = copyBtn;
    this.deliveryDistance = deliveryDistance;
    this.deliveryPlatformTxt = deliveryPlatformTxt;
    this.frameLayout = frameLayout;
    this.guideline6 = guideline6;
    this.materialCardView4 = materialCardView4;
    this.materialTextView24 = materialTextView24;
    this.materialTextView29 = materialTextView29;
    this.materialTextView30 = materialTextView30;
    this.materialTextView31 = materialTextView31;
    this.materialTextView32 = materialTextView32;
    this.orderDescLayout = orderDescLayout;
    this.orderDescRv = orderDescRv;
    this.orderProductsLayout = orderProductsLayout;
    this.orderTipCardLayout = orderTipCardLayout;
    this.orderTipInfo = orderTipInfo;
    this.orderTipTitle = orderTipTitle;
    this.productDescRv = productDescRv;
    this.productRv = productRv;
    this.remainderTime = remainderTime;
    this.riderName = riderName;
    this.riderPhone = riderPhone;
    this.shapeableImageView2 = shapeableImageView2;
    this.shippingListLayout = shippingListLayout;
    this.shippingListTxt = shippingListTxt;
    this.storeName = storeName;
    this.submitBtn = submitBtn;
    this.topBar = topBar;
    this.userAddress = userAddress;
    this.userName = userName;
    this.waybillTrackingLayout = waybillTrackingLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This implements ViewBinding with the narrower ConstraintLayout return type, so callers can
    // use layout-specific methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. With a null parent, LayoutInflater has no
    // parent to build layout params from, so the layout_ attributes on the XML root are not turned
    // into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater and attaches by hand below. Passing parent still lets
    // the inflater build the root's layout params from it. With false, the returned view is the
    // layout root rather than parent, and bind needs that root to search in.
    View root = inflater.inflate(R.layout.fragment_order_info, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if it throws for a missing view, the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOrderInfoBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id kept for the error message.
    int id;
    // Lookups run in field-name order, and only the first missing view is reported. For example,
    // if cancel_btn and top_bar are both absent, the block stops at cancel_btn, the second lookup,
    // and top_bar is never searched.
    missingId: {
      id = R.id.address_layout;
      // findChildViewById returns null rather than throwing when no view has the id. Each null
      // check that follows a lookup depends on that.
      ConstraintLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.contact_rider;
      MaterialTextView contactRider = ViewBindings.findChildViewById(rootView, id);
      if (contactRider == null) {
        break missingId;
      }

      id = R.id.copy_btn;
      MaterialButton copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.delivery_distance;
      MaterialTextView deliveryDistance = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDistance == null) {
        break missingId;
      }

      id = R.id.delivery_platform_txt;
      MaterialTextView deliveryPlatformTxt = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPlatformTxt == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      LinearLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.materialCardView4;
      MaterialCardView materialCardView4 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView4 == null) {
        break missingId;
      }

      id = R.id.materialTextView24;
      MaterialTextView materialTextView24 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView24 == null) {
        break missingId;
      }

      id = R.id.materialTextView29;
      MaterialTextView materialTextView29 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView29 == null) {
        break missingId;
      }

      id = R.id.materialTextView30;
      MaterialTextView materialTextView30 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView30 == null) {
        break missingId;
      }

      id = R.id.materialTextView31;
      MaterialTextView materialTextView31 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView31 == null) {
        break missingId;
      }

      id = R.id.materialTextView32;
      MaterialTextView materialTextView32 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView32 == null) {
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

      id = R.id.rider_name;
      MaterialTextView riderName = ViewBindings.findChildViewById(rootView, id);
      if (riderName == null) {
        break missingId;
      }

      id = R.id.rider_phone;
      MaterialTextView riderPhone = ViewBindings.findChildViewById(rootView, id);
      if (riderPhone == null) {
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
      // The inferred type at this assignment is OrderTopBar. A view of another class under top_bar
      // therefore throws ClassCastException here instead of reaching the missingId break.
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

      id = R.id.waybill_tracking_layout;
      ConstraintLayout waybillTrackingLayout = ViewBindings.findChildViewById(rootView, id);
      if (waybillTrackingLayout == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups returned non-null. The cast throws
      // ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new FragmentOrderInfoBinding((ConstraintLayout) rootView, addressLayout, cancelBtn,
          contactRider, copyBtn, deliveryDistance, deliveryPlatformTxt, frameLayout, guideline6,
          materialCardView4, materialTextView24, materialTextView29, materialTextView30,
          materialTextView31, materialTextView32, orderDescLayout, orderDescRv, orderProductsLayout,
          orderTipCardLayout, orderTipInfo, orderTipTitle, productDescRv, productRv, remainderTime,
          riderName, riderPhone, shapeableImageView2, shippingListLayout, shippingListTxt,
          storeName, submitBtn, topBar, userAddress, userName, waybillTrackingLayout);
    }
    // Turns the id left by the failed lookup into its full resource name, in package:type/entry
    // form, for the message. getResourceName throws Resources.NotFoundException if these resources
    // do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, which keeps the @NonNull promise on its return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
