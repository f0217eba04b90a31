/*
 * Wraps R.layout.order_filter_sheet_dialog in 17 required children under a ConstraintLayout root:
 * one ShapeableImageView, thirteen MaterialTextViews and three LinearLayouts. Either inflate
 * overload creates the tree and calls bind, and bind can also be used on a tree inflated
 * elsewhere. bind checks each id in field order and builds the binding through the private
 * constructor only when all 17 are present. The fields are final, so they stay the views found in
 * that one bind call.
 */
package os.mall.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import os.mall.helper.R;

public final class OrderFilterSheetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * close_btn is also the id of close buttons in other sheets of this package. Each bind searches
   * only beneath its own root, so the same id does not resolve across sheets.
   */
  @NonNull
  public final ShapeableImageView closeBtn;

  /**
   * The *Btn fields are typed MaterialTextView, not MaterialButton. The layout must declare them
   * as MaterialTextView or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final MaterialTextView expressDeliveryBtn;

  @NonNull
  public final MaterialTextView intraCityServiceBtn;

  @NonNull
  public final MaterialTextView lastMonthBtn;

  @NonNull
  public final MaterialTextView lastSixMonthBtn;

  @NonNull
  public final MaterialTextView lastThreeMonthBtn;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final MaterialTextView materialTextView18;

  @NonNull
  public final MaterialTextView materialTextView19;

  @NonNull
  public final MaterialTextView materialTextView20;

  @NonNull
  public final MaterialTextView materialTextView23;

  @NonNull
  public final MaterialTextView ordinaryOrdersBtn;

  @NonNull
  public final MaterialTextView presaleOrderBtn;

  @NonNull
  public final MaterialTextView selfPickupBtn;

  @NonNull
  public final MaterialTextView togetherOrderBtn;

  /**
   * Thirteen of the seventeen parameters are MaterialTextView, so a reordered argument in bind
   * still compiles. It would bind, for example, lastMonthBtn to the view meant for
   * lastSixMonthBtn, so keep this order and that call in step.
   */
  private OrderFilterSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView closeBtn, @NonNull MaterialTextView expressDeliveryBtn,
      @NonNull MaterialTextView intraCityServiceBtn, @NonNull MaterialTextView lastMonthBtn,
      @NonNull MaterialTextView lastSixMonthBtn, @NonNull MaterialTextView lastThreeMonthBtn,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6,
      @NonNull LinearLayout linearLayout7, @NonNull MaterialTextView materialTextView18,
      @NonNull MaterialTextView materialTextView19, @NonNull MaterialTextView materialTextView20,
      @NonNull MaterialTextView materialTextView23, @NonNull MaterialTextView ordinaryOrdersBtn,
      @NonNull MaterialTextView presaleOrderBtn, @NonNull MaterialTextView selfPickupBtn,
      @NonNull MaterialTextView togetherOrderBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.expressDeliveryBtn = expressDeliveryBtn;
    this.intraCityServiceBtn = intraCityServiceBtn;
    this.lastMonthBtn = lastMonthBtn;
    this.lastSixMonthBtn = lastSixMonthBtn;
    this.lastThreeMonthBtn = lastThreeMonthBtn;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.materialTextView18 = materialTextView18;
    this.materialTextView19 = materialTextView19;
    this.materialTextView20 = materialTextView20;
    this.materialTextView23 = materialTextView23;
    this.ordinaryOrdersBtn = ordinaryOrdersBtn;
    this.presaleOrderBtn = presaleOrderBtn;
    this.selfPickupBtn = selfPickupBtn;
    this.togetherOrderBtn = togetherOrderBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderFilterSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderFilterSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the sheet's own root, which bind
    // needs. A caller asking for attachment must pass a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.order_filter_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderFilterSheetDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the
    // block and is reported by its resource name.
    int id;
    // Checks run in field order. If last_month_btn and self_pickup_btn were both missing, the
    // break happens at last_month_btn, so the message names last_month_btn and self_pickup_btn is
    // never looked up.
    missingId: {
      id = R.id.close_btn;
      ShapeableImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.express_delivery_btn;
      MaterialTextView expressDeliveryBtn = ViewBindings.findChildViewById(rootView, id);
      if (expressDeliveryBtn == null) {
        break missingId;
      }

      id = R.id.intra_city_service_btn;
      MaterialTextView intraCityServiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (intraCityServiceBtn == null) {
        break missingId;
      }

      id = R.id.last_month_btn;
      MaterialTextView lastMonthBtn = ViewBindings.findChildViewById(rootView, id);
      if (lastMonthBtn == null) {
        break missingId;
      }

      id = R.id.last_six_month_btn;
      MaterialTextView lastSixMonthBtn = ViewBindings.findChildViewById(rootView, id);
      if (lastSixMonthBtn == null) {
        break missingId;
      }

      id = R.id.last_three_month_btn;
      MaterialTextView lastThreeMonthBtn = ViewBindings.findChildViewById(rootView, id);
      if (lastThreeMonthBtn == null) {
        break missingId;
      }

      // The numbered ids from linearLayout5 to materialTextView23 are as required as the named
      // buttons; removing any of them from the layout makes every bind of this sheet throw.
      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.materialTextView18;
      MaterialTextView materialTextView18 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView18 == null) {
        break missingId;
      }

      id = R.id.materialTextView19;
      MaterialTextView materialTextView19 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView19 == null) {
        break missingId;
      }

      id = R.id.materialTextView20;
      MaterialTextView materialTextView20 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView20 == null) {
        break missingId;
      }

      id = R.id.materialTextView23;
      MaterialTextView materialTextView23 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView23 == null) {
        break missingId;
      }

      id = R.id.ordinary_orders_btn;
      MaterialTextView ordinaryOrdersBtn = ViewBindings.findChildViewById(rootView, id);
      if (ordinaryOrdersBtn == null) {
        break missingId;
      }

      id = R.id.presale_order_btn;
      MaterialTextView presaleOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (presaleOrderBtn == null) {
        break missingId;
      }

      id = R.id.self_pickup_btn;
      MaterialTextView selfPickupBtn = ViewBindings.findChildViewById(rootView, id);
      if (selfPickupBtn == null) {
        break missingId;
      }

      id = R.id.together_order_btn;
      MaterialTextView togetherOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (togetherOrderBtn == null) {
        break missingId;
      }

      // Reached only when all 17 lookups succeeded. The cast throws a ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new OrderFilterSheetDialogBinding((ConstraintLayout) rootView, closeBtn,
          expressDeliveryBtn, intraCityServiceBtn, lastMonthBtn, lastSixMonthBtn, lastThreeMonthBtn,
          linearLayout5, linearLayout6, linearLayout7, materialTextView18, materialTextView19,
          materialTextView20, materialTextView23, ordinaryOrdersBtn, presaleOrderBtn, selfPickupBtn,
          togetherOrderBtn);
    }
    // id still holds the id whose lookup came back null, and getResourceName gives its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
