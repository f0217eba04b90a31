/*
 * Wraps the view tree of R.layout.logistics_info_sheet in one object of typed, final references.
 * Either inflate overload builds the tree and ends in bind, and bind can also be called directly
 * on a tree inflated elsewhere. bind looks up 21 required children under the root and fails with a
 * NullPointerException if any is absent. Otherwise it passes the root, cast to ConstraintLayout,
 * and every child to the private constructor. Nothing is looked up again afterwards, so the fields
 * keep pointing at the views found in that single bind call.
 */
package os.mall.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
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

import os.basic.components.view.HorizontalListImageView;
import os.mall.helper.R;

public final class LogisticsInfoSheetBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, so callers get the top view through the
   * ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final ShapeableImageView callCourierPhone;

  @NonNull
  public final ShapeableImageView closeBtn;

  @NonNull
  public final MaterialButton copyBtn;

  @NonNull
  public final MaterialTextView emptyTip;

  @NonNull
  public final MaterialTextView expressDeliveryNum;

  @NonNull
  public final MaterialTextView expressName;

  @NonNull
  public final HorizontalScrollView imageScrollView;

  @NonNull
  public final HorizontalListImageView imageViewList;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final LinearLayout listEmptyLayout;

  @NonNull
  public final RecyclerView logisticsRv;

  @NonNull
  public final MaterialTextView materialTextView22;

  @NonNull
  public final MaterialTextView materialTextView24;

  @NonNull
  public final LinearLayout packageSplittingLayout;

  @NonNull
  public final RecyclerView packetRv;

  @NonNull
  public final LinearLayout productListLayout;

  @NonNull
  public final MaterialTextView productNum;

  @NonNull
  public final MaterialTextView userAddress;

  @NonNull
  public final MaterialTextView userName;

  @NonNull
  public final View view3;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, which is what
   * lets each field be non-null. Eight parameters are MaterialTextView and two are RecyclerView,
   * so a swapped pair in the call from bind would still compile and silently cross two views. Keep
   * this order and that call in step.
   */
  private LogisticsInfoSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addressLayout, @NonNull ShapeableImageView callCourierPhone,
      @NonNull ShapeableImageView closeBtn, @NonNull MaterialButton copyBtn,
      @NonNull MaterialTextView emptyTip, @NonNull MaterialTextView expressDeliveryNum,
      @NonNull MaterialTextView expressName, @NonNull HorizontalScrollView imageScrollView,
      @NonNull HorizontalListImageView imageViewList, @NonNull LinearLayout linearLayout9,
      @NonNull LinearLayout listEmptyLayout, @NonNull RecyclerView logisticsRv,
      @NonNull MaterialTextView materialTextView22, @NonNull MaterialTextView materialTextView24,
      @NonNull LinearLayout packageSplittingLayout, @NonNull RecyclerView packetRv,
      @NonNull LinearLayout productListLayout, @NonNull MaterialTextView productNum,
      @NonNull MaterialTextView userAddress, @NonNull MaterialTextView userName,
      @NonNull View view3) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.callCourierPhone = callCourierPhone;
    this.closeBtn = closeBtn;
    this.copyBtn = copyBtn;
    this.emptyTip = emptyTip;
    this.expressDeliveryNum = expressDeliveryNum;
    this.expressName = expressName;
    this.imageScrollView = imageScrollView;
    this.imageViewList = imageViewList;
    this.linearLayout9 = linearLayout9;
    this.listEmptyLayout = listEmptyLayout;
    this.logisticsRv = logisticsRv;
    this.materialTextView22 = materialTextView22;
    this.materialTextView24 = materialTextView24;
    this.packageSplittingLayout = packageSplittingLayout;
    this.packetRv = packetRv;
    this.productListLayout = productListLayout;
    this.productNum = productNum;
    this.userAddress = userAddress;
    this.userName = userName;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has nothing to build layout params from and the root's own
   * layout_* attributes are not applied.
   */
  @NonNull
  public static LogisticsInfoSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogisticsInfoSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, even when the caller asked to attach. Passing parent
    // still lets the inflater build layout params for the root, and false makes inflate return the
    // inflated root rather than parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.logistics_info_sheet, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly; the
    // view is added before bind runs, so a failed lookup below leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogisticsInfoSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the
    // block and is reported by its resource name.
    int id;
    // id is declared outside the labelled block so the code after the block can still read the
    // last id tried. For example, if close_btn and copy_btn are both absent, the break happens at
    // close_btn and only close_btn is named, because copy_btn is never looked up.
    missingId: {
      id = R.id.address_layout;
      // The search runs beneath rootView, so the root's own id does not count. The typed result is
      // unchecked, so a view of another class under this id fails with a ClassCastException at
      // this assignment, not with the missing-view error.
      ConstraintLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.call_courierPhone;
      ShapeableImageView callCourierPhone = ViewBindings.findChildViewById(rootView, id);
      if (callCourierPhone == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ShapeableImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.copy_btn;
      MaterialButton copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.empty_tip;
      MaterialTextView emptyTip = ViewBindings.findChildViewById(rootView, id);
      if (emptyTip == null) {
        break missingId;
      }

      id = R.id.express_delivery_num;
      MaterialTextView expressDeliveryNum = ViewBindings.findChildViewById(rootView, id);
      if (expressDeliveryNum == null) {
        break missingId;
      }

      id = R.id.express_name;
      MaterialTextView expressName = ViewBindings.findChildViewById(rootView, id);
      if (expressName == null) {
        break missingId;
      }

      id = R.id.image_scroll_view;
      HorizontalScrollView imageScrollView = ViewBindings.findChildViewById(rootView, id);
      if (imageScrollView == null) {
        break missingId;
      }

      id = R.id.image_view_list;
      HorizontalListImageView imageViewList = ViewBindings.findChildViewById(rootView, id);
      if (imageViewList == null) {
        break missingId;
      }

      // linearLayout9, materialTextView22, materialTextView24 and view3 are checked exactly like
      // the named views; removing any one from the layout makes every bind of this sheet throw.
      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.list_empty_layout;
      LinearLayout listEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (listEmptyLayout == null) {
        break missingId;
      }

      id = R.id.logistics_rv;
      RecyclerView logisticsRv = ViewBindings.findChildViewById(rootView, id);
      if (logisticsRv == null) {
        break missingId;
      }

      id = R.id.materialTextView22;
      MaterialTextView materialTextView22 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView22 == null) {
        break missingId;
      }

      id = R.id.materialTextView24;
      MaterialTextView materialTextView24 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView24 == null) {
        break missingId;
      }

      id = R.id.package_splitting_layout;
      LinearLayout packageSplittingLayout = ViewBindings.findChildViewById(rootView, id);
      if (packageSplittingLayout == null) {
        break missingId;
      }

      id = R.id.packet_rv;
      RecyclerView packetRv = ViewBindings.findChildViewById(rootView, id);
      if (packetRv == null) {
        break missingId;
      }

      id = R.id.product_list_layout;
      LinearLayout productListLayout = ViewBindings.findChildViewById(rootView, id);
      if (productListLayout == null) {
        break missingId;
      }

      id = R.id.product_num;
      MaterialTextView productNum = ViewBindings.findChildViewById(rootView, id);
      if (productNum == null) {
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

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned views. The cast assumes the layout's top element
      // is a ConstraintLayout; a different root class throws a ClassCastException here.
      return new LogisticsInfoSheetBinding((ConstraintLayout) rootView, addressLayout,
          callCourierPhone, closeBtn, copyBtn, emptyTip, expressDeliveryNum, expressName,
          imageScrollView, imageViewList, linearLayout9, listEmptyLayout, logisticsRv,
          materialTextView22, materialTextView24, packageSplittingLayout, packetRv,
          productListLayout, productNum, userAddress, userName, view3);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return contract: bind never hands back a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
