/*
 * Wraps the fragment_pick_up_info layout, exposing its ConstraintLayout root and seventeen
 * descendant views as typed final fields. These are three RecyclerViews, four ConstraintLayout
 * sections, five text views, two MaterialButtons, a LinearLayout, an image view and an OrderTopBar
 * from another package. Callers either use one of the two inflate overloads or call bind on a view
 * they already hold; both paths end in bind, which looks every field up by id in a fixed order. A
 * binding is only built when all seventeen lookups succeed; otherwise bind throws, naming the
 * first view not found.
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

public final class FragmentPickUpInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, not a new one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final MaterialButton copyBtn;

  /**
   * Typed LinearLayout; the frame_layout lookup in bind uses the same type, so the view there must
   * be a LinearLayout or subclass, or the assignment throws ClassCastException.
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
  public final RecyclerView productDescRv;

  @NonNull
  public final RecyclerView productRv;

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
   * Only bind calls this, after every lookup succeeded, so each argument is non-null; the
   * constructor just stores them.
   */
  private FragmentPickUpInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addressLayout, @NonNull MaterialButton copyBtn,
      @NonNull LinearLayout frameLayout, @NonNull MaterialTextView materialTextView24,
      @NonNull ConstraintLayout orderDescLayout, @NonNull RecyclerView orderDescRv,
      @NonNull ConstraintLayout orderProductsLayout, @NonNull RecyclerView productDescRv,
      @NonNull RecyclerView productRv, @NonNull ShapeableImageView shapeableImageView2,
      @NonNull ConstraintLayout shippingListLayout, @NonNull MaterialTextView shippingListTxt,
      @NonNull MaterialTextView storeName, @NonNull MaterialButton submitBtn,
      @NonNull OrderTopBar topBar, @NonNull MaterialTextView userAddress,
      @NonNull MaterialTextView userName) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.copyBtn = copyBtn;
    this.frameLayout = frameLayout;
    this.materialTextView24 = materialTextView24;
    this.orderDescLayout = orderDescLayout;
    this.orderDescRv = orderDescRv;
    this.orderProductsLayout = orderProductsLayout;
    this.productDescRv = productDescRv;
    this.productRv = productRv;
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
  public static FragmentPickUpInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickUpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root, which bind needs; with
    // true it would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_pick_up_info, parent, false);
    // Attaching is done here instead; parent must be non-null when attachToParent is true, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickUpInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view so it can be reported.
    int id;
    missingId: {
      // Each lookup writes its id before searching, so an early break leaves exactly the id that
      // failed. For example, if address_layout exists but copy_btn does not, the message names
      // copy_btn and the later views are never searched.
      id = R.id.address_layout;
      ConstraintLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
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

      // submit_btn is also an id in fragment_part_bind_info; the search is limited to this root's
      // descendants, so only this layout's button is found.
      id = R.id.submit_btn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The OrderTopBar lookup is checked like the others; a view of another class under top_bar
      // would fail the cast here with ClassCastException rather than return null.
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

      // The cast requires the root to be a ConstraintLayout; the seventeen children are passed in
      // the same order they were looked up.
      return new FragmentPickUpInfoBinding((ConstraintLayout) rootView, addressLayout, copyBtn,
          frameLayout, materialTextView24, orderDescLayout, orderDescRv, orderProductsLayout,
          productDescRv, productRv, shapeableImageView2, shippingListLayout, shippingListTxt,
          storeName, submitBtn, topBar, userAddress, userName);
    }
    // Turns the failing id into its full resource name for the message, e.g. one ending in
    // id/user_name when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
