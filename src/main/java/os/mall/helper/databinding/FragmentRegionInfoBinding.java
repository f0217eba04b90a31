/*
 * Connects the views of the region info layout to typed fields, either by inflating that layout or
 * by taking a view already inflated from it. Both inflate overloads lead into bind. bind looks up
 * thirty ids one after another under the root and hands every view it finds to the private
 * constructor, so a binding exists only when all of them are present. The first id that cannot be
 * found stops the lookup and is reported in a NullPointerException that gives that id's resource
 * name. The fields are final and are set once, so each binding belongs to one inflated view tree.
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
 * Holds the root of one inflated region info layout plus a public final reference to each of its
 * thirty named child views. Instances come only from bind, since the constructor is private.
 */
public final class FragmentRegionInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires. It is the
   * same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is non-null by construction, because bind leaves its block and throws
   * before building the object if any lookup fails.
   */
  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final MaterialTextView contactRider;

  @NonNull
  public final MaterialTextView deliveryDistance;

  @NonNull
  public final MaterialTextView deliveryPlatformTxt;

  @NonNull
  public final LinearLayout frameLayout;

  /**
   * A Guideline is bound like every other view, so removing it from the layout also makes bind
   * throw.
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

  @NonNull
  public final RecyclerView orderDescRv;

  @NonNull
  public final ConstraintLayout orderProductsLayout;

  @NonNull
  public final MaterialButton printBtn;

  @NonNull
  public final RecyclerView productDescRv;

  @NonNull
  public final RecyclerView productRv;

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
   * Only stores the references and does no checking of its own; it relies on bind to have found
   * each one first.
   */
  private FragmentRegionInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addressLayout, @NonNull MaterialButton cancelBtn,
      @NonNull MaterialTextView contactRider, @NonNull MaterialTextView deliveryDistance,
      @NonNull MaterialTextView deliveryPlatformTxt, @NonNull LinearLayout frameLayout,
      @NonNull Guideline guideline6, @NonNull MaterialCardView materialCardView4,
      @NonNull MaterialTextView materialTextView24, @NonNull MaterialTextView materialTextView29,
      @NonNull MaterialTextView materialTextView30, @NonNull MaterialTextView materialTextView31,
      @NonNull MaterialTextView materialTextView32, @NonNull ConstraintLayout orderDescLayout,
      @NonNull RecyclerView orderDescRv, @NonNull ConstraintLayout orderProductsLayout,
      @NonNull MaterialButton printBtn, @NonNull RecyclerView productDescRv,
      @NonNull RecyclerView productRv, @NonNull MaterialTextView riderName,
      @NonNull MaterialTextView riderPhone, @NonNull ShapeableImageView shapeableImageView2,
      @NonNull ConstraintLayout shippingListLayout, @NonNull MaterialTextView shippingListTxt,
      @NonNull MaterialTextView storeName, @NonNull MaterialButton submitBtn,
      @NonNull OrderTopBar topBar, @NonNull MaterialTextView userAddress,
      @NonNull MaterialTextView userName, @NonNull ConstraintLayout waybillTrackingLayout) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.cancelBtn = cancelBtn;
    this.contactRider = contactRider;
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
    this.printBtn = printBtn;
    this.productDescRv = productDescRv;
    this.productRv = productRv;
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

  /**
   * Returns the exact view passed to bind. For the inflate overloads this is the freshly inflated
   * root, and a caller that inflated without attaching must add this view to a container itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params derived from a
   * parent. Use the three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentRegionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * root. With attachToParent false, a null parent is allowed.
   */
  @NonNull
  public static FragmentRegionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build layout params for it without
    // attaching. Attaching is done separately below so that the inflated root itself, not the
    // parent, is what reaches bind.
    View root = inflater.inflate(R.layout.fragment_region_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout. If rootView is not a ConstraintLayout, the cast at
   * the end throws ClassCastException, and that happens only after all thirty lookups have
   * succeeded.
   */
  @NonNull
  public static FragmentRegionInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, and id is overwritten before each one, so on failure it
      // names the first missing view. For example, if cancel_btn and top_bar were both absent,
      // only cancel_btn is reported.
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

      id = R.id.contact_rider;
      MaterialTextView contactRider = ViewBindings.findChildViewById(rootView, id);
      if (contactRider == null) {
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

      id = R.id.print_btn;
      MaterialButton printBtn = ViewBindings.findChildViewById(rootView, id);
      if (printBtn == null) {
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
      // The result must be an OrderTopBar or a subclass of it; otherwise the implicit cast at this
      // assignment throws ClassCastException instead of the missing-view error.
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

      // Reached only when every lookup returned non-null. This return also skips the throw after
      // the block.
      return new FragmentRegionInfoBinding((ConstraintLayout) rootView, addressLayout, cancelBtn,
          contactRider, deliveryDistance, deliveryPlatformTxt, frameLayout, guideline6,
          materialCardView4, materialTextView24, materialTextView29, materialTextView30,
          materialTextView31, materialTextView32, orderDescLayout, orderDescRv, orderProductsLayout,
          printBtn, productDescRv, productRv, riderName, riderPhone, shapeableImageView2,
          shippingListLayout, shippingListTxt, storeName, submitBtn, topBar, userAddress, userName,
          waybillTrackingLayout);
    }
    // Turns the numeric id into its full package:type/entry resource name, so the message
    // identifies the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
