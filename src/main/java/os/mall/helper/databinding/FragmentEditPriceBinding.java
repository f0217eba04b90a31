/*
 * Gives typed access to the edit-price screen's views: the product and delivery recycler views, a
 * free-shipping selector image, a notification banner, a total-amount text, several labels, a
 * scroll view, a submit button and an OrderTopBar. The inflate overloads build the tree from
 * R.layout.fragment_edit_price and pass its root to bind. Bind casts the root, then looks up
 * fifteen children by id in field order, stopping at the first one missing with a
 * NullPointerException that names it. The returned holder never changes, and getRoot supplies the
 * view to display.
 */
package os.mall.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import os.basic.components.custom.OrderTopBar;
import os.mall.helper.R;

/**
 * An instance exists only once every lookup in bind has succeeded, so none of its public fields is
 * ever null.
 */
public final class FragmentEditPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ConstraintLayout deliveryListTop;

  @NonNull
  public final RecyclerView deliveryRecyclerView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ShapeableImageView freeShippingSelectBtn;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Looked up by R.id.materialTextView16 like any other required child; the three fields after it
   * follow the same pattern with their own ids.
   */
  @NonNull
  public final MaterialTextView materialTextView16;

  @NonNull
  public final MaterialTextView materialTextView17;

  @NonNull
  public final MaterialTextView materialTextView27;

  @NonNull
  public final MaterialTextView materialTextView28;

  @NonNull
  public final ConstraintLayout notificationBannerLayout;

  @NonNull
  public final MaterialTextView payTotalAmountPrice;

  @NonNull
  public final RecyclerView productRecyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final OrderTopBar topBar;

  /**
   * Private so that instances only come from bind. Arguments are matched by position, and several
   * neighbours share a type, so an out-of-order argument would still compile and bind the wrong
   * view.
   */
  private FragmentEditPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull ConstraintLayout deliveryListTop,
      @NonNull RecyclerView deliveryRecyclerView, @NonNull FrameLayout frameLayout,
      @NonNull ShapeableImageView freeShippingSelectBtn, @NonNull LinearLayout linearLayout,
      @NonNull MaterialTextView materialTextView16, @NonNull MaterialTextView materialTextView17,
      @NonNull MaterialTextView materialTextView27, @NonNull MaterialTextView materialTextView28,
      @NonNull ConstraintLayout notificationBannerLayout,
      @NonNull MaterialTextView payTotalAmountPrice, @NonNull RecyclerView productRecyclerView,
      @NonNull NestedScrollView scrollView, @NonNull MaterialButton submitBtn,
      @NonNull OrderTopBar topBar) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.deliveryListTop = deliveryListTop;
    this.deliveryRecyclerView = deliveryRecyclerView;
    this.frameLayout = frameLayout;
    this.freeShippingSelectBtn = freeShippingSelectBtn;
    this.linearLayout = linearLayout;
    this.materialTextView16 = materialTextView16;
    this.materialTextView17 = materialTextView17;
    this.materialTextView27 = materialTextView27;
    this.materialTextView28 = materialTextView28;
    this.notificationBannerLayout = notificationBannerLayout;
    this.payTotalAmountPrice = payTotalAmountPrice;
    this.productRecyclerView = productRecyclerView;
    this.scrollView = scrollView;
    this.submitBtn = submitBtn;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and without attaching, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so parent only supplies layout params for the root and
    // the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_edit_price, parent, false);
    // When this is true, parent must be non-null; otherwise addView is called on null and throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPriceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, so if both delivery_list_top and top_bar are absent, only
    // delivery_list_top is reported.
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // instead of the missing-view exception.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      // id is assigned before each lookup so that a break leaves it set to the view that failed.
      id = R.id.delivery_list_top;
      ConstraintLayout deliveryListTop = ViewBindings.findChildViewById(rootView, id);
      if (deliveryListTop == null) {
        break missingId;
      }

      id = R.id.delivery_recycler_view;
      RecyclerView deliveryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryRecyclerView == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.free_shipping_select_btn;
      // findChildViewById is generic and takes its return type from this variable, so a view of
      // another class under this id throws ClassCastException at the assignment rather than
      // yielding null.
      ShapeableImageView freeShippingSelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (freeShippingSelectBtn == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.materialTextView16;
      MaterialTextView materialTextView16 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView16 == null) {
        break missingId;
      }

      id = R.id.materialTextView17;
      MaterialTextView materialTextView17 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView17 == null) {
        break missingId;
      }

      id = R.id.materialTextView27;
      MaterialTextView materialTextView27 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView27 == null) {
        break missingId;
      }

      id = R.id.materialTextView28;
      MaterialTextView materialTextView28 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView28 == null) {
        break missingId;
      }

      id = R.id.notification_banner_layout;
      ConstraintLayout notificationBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationBannerLayout == null) {
        break missingId;
      }

      id = R.id.pay_total_amount_price;
      MaterialTextView payTotalAmountPrice = ViewBindings.findChildViewById(rootView, id);
      if (payTotalAmountPrice == null) {
        break missingId;
      }

      id = R.id.product_recycler_view;
      RecyclerView productRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productRecyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      // The root is passed twice, once as rootView and once as contentView, and both arguments are
      // the same object.
      return new FragmentEditPriceBinding((ConstraintLayout) rootView, contentView,
          deliveryListTop, deliveryRecyclerView, frameLayout, freeShippingSelectBtn, linearLayout,
          materialTextView16, materialTextView17, materialTextView27, materialTextView28,
          notificationBannerLayout, payTotalAmountPrice, productRecyclerView, scrollView,
          submitBtn, topBar);
    }
    // Converts the numeric id into a name of the form package:id/entry, so a missing submit button
    // gives a message ending in id/submit_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
