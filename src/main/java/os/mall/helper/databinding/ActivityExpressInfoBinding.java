/*
 * Wraps the express-info screen layout so callers get typed references to its twenty-two child
 * views plus the root. Either inflate overload builds the view tree from the layout resource and
 * hands it to bind. bind can also be called alone on an already inflated tree. It looks up each
 * child by id in a fixed order and passes them all to the private constructor. All fields are
 * final and set once, so a binding never changes which views it points to. A tree lacking any
 * listed view yields no binding, only an exception naming the missing id.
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

public final class ActivityExpressInfoBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; it is private, so callers reach it only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final MaterialButton copyBtn;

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
   * Private, so an instance can only come from bind, which passes views only after every lookup
   * returned non-null. Several parameters share a type, so the argument order must match the field
   * list for each view to land in its own field.
   */
  private ActivityExpressInfoBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Returns the same root object on every call, the view that bind was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attachment. The root's layout
   * attributes get no parent to apply to, and the caller must place the root itself.
   */
  @NonNull
  public static ActivityExpressInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params and
    // inflate returns the layout's own root rather than the parent. Attaching happens explicitly
    // below.
    View root = inflater.inflate(R.layout.activity_express_info, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a layout missing a required view throws when the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere if its root is a ConstraintLayout holding every id below. A
   * root of another type fails the cast with ClassCastException, and only once all lookups have
   * succeeded.
   */
  @NonNull
  public static ActivityExpressInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in this fixed order and stop at the first miss, so when several views are absent
    // only the first listed is reported. With cancel_btn and user_name both missing, id ends as
    // R.id.cancel_btn and the later lookups never run.
    missingId: {
      id = R.id.address_layout;
      // findChildViewById searches below the root, so each of these ids must be on a descendant,
      // not on the root itself.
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

      // Reached only when all twenty-two lookups returned non-null, which is what lets every
      // constructor parameter be non-null.
      return new ActivityExpressInfoBinding((ConstraintLayout) rootView, addressLayout, cancelBtn,
          copyBtn, frameLayout, materialTextView24, orderDescLayout, orderDescRv,
          orderProductsLayout, orderTipCardLayout, orderTipInfo, orderTipTitle, productDescRv,
          productRv, remainderTime, shapeableImageView2, shippingListLayout, shippingListTxt,
          storeName, submitBtn, topBar, userAddress, userName);
    }
    // id still holds the id whose lookup failed; getResourceName turns it into the
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
