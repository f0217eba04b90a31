/*
 * Binds the return_goods_logistic_sheet layout to nine child views under a ConstraintLayout root:
 * three text views, two image views, a copy button, a LinearLayout, a RecyclerView and a plain
 * View. inflate creates the view tree and passes its root to bind, and bind is also the entry
 * point for a root that is already inflated. bind resolves the nine children in a fixed order and
 * either builds the binding with all of them or throws for the first one missing. Instances hold
 * no state beyond these references.
 */
package os.mall.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import os.mall.helper.R;

public final class ReturnGoodsLogisticSheetBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final com.google.android.material.imageview.ShapeableImageView callCourierPhone;

  @androidx.annotation.NonNull
  public final com.google.android.material.imageview.ShapeableImageView closeBtn;

  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton copyBtn;

  @androidx.annotation.NonNull
  public final com.google.android.material.textview.MaterialTextView expressDeliveryNum;

  @androidx.annotation.NonNull
  public final com.google.android.material.textview.MaterialTextView expressName;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout linearLayout9;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView logisticsRv;

  @androidx.annotation.NonNull
  public final com.google.android.material.textview.MaterialTextView materialTextView22;

  /**
   * view3 is typed as plain View, so bind accepts any widget carrying that id, but only View
   * members are reachable through this field.
   */
  @androidx.annotation.NonNull
  public final View view3;

  private ReturnGoodsLogisticSheetBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull com.google.android.material.imageview.ShapeableImageView callCourierPhone,
      @androidx.annotation.NonNull com.google.android.material.imageview.ShapeableImageView closeBtn,
      @androidx.annotation.NonNull com.google.android.material.button.MaterialButton copyBtn,
      @androidx.annotation.NonNull com.google.android.material.textview.MaterialTextView expressDeliveryNum,
      @androidx.annotation.NonNull com.google.android.material.textview.MaterialTextView expressName,
      @androidx.annotation.NonNull android.widget.LinearLayout linearLayout9,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView logisticsRv,
      @androidx.annotation.NonNull com.google.android.material.textview.MaterialTextView materialTextView22,
      @androidx.annotation.NonNull View view3) {
    this.rootView = rootView;
    this.callCourierPhone = callCourierPhone;
    this.closeBtn = closeBtn;
    this.copyBtn = copyBtn;
    this.expressDeliveryNum = expressDeliveryNum;
    this.expressName = expressName;
    this.linearLayout9 = linearLayout9;
    this.logisticsRv = logisticsRv;
    this.materialTextView22 = materialTextView22;
    this.view3 = view3;
  }

  /**
   * Returns the ConstraintLayout passed to bind; the children held in the fields all live inside
   * this tree.
   */
  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ReturnGoodsLogisticSheetBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so layout_ attributes on the root are not
    // applied against a parent here.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ReturnGoodsLogisticSheetBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passed as false: with true, inflate would return the parent, and bind would then search and
    // cast the wrong view. Attaching is handled by the next step instead.
    View root = inflater.inflate(R.layout.return_goods_logistic_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ReturnGoodsLogisticSheetBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Nine lookups run in field order, from call_courierPhone to view3, and id is set before each
    // one so that a null result breaks out with id still naming it. For example, a missing
    // logistics_rv after six children were found leaves id equal to R.id.logistics_rv.
    missingId: {
      id = R.id.call_courierPhone;
      com.google.android.material.imageview.ShapeableImageView callCourierPhone = ViewBindings.findChildViewById(rootView, id);
      if (callCourierPhone == null) {
        break missingId;
      }

      id = R.id.close_btn;
      com.google.android.material.imageview.ShapeableImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.copy_btn;
      com.google.android.material.button.MaterialButton copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.express_delivery_num;
      com.google.android.material.textview.MaterialTextView expressDeliveryNum = ViewBindings.findChildViewById(rootView, id);
      if (expressDeliveryNum == null) {
        break missingId;
      }

      id = R.id.express_name;
      com.google.android.material.textview.MaterialTextView expressName = ViewBindings.findChildViewById(rootView, id);
      if (expressName == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      android.widget.LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.logistics_rv;
      androidx.recyclerview.widget.RecyclerView logisticsRv = ViewBindings.findChildViewById(rootView, id);
      if (logisticsRv == null) {
        break missingId;
      }

      id = R.id.materialTextView22;
      com.google.android.material.textview.MaterialTextView materialTextView22 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView22 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameters. Several arguments
      // share the MaterialTextView or ShapeableImageView type, so a swap would still type-check
      // and bind the wrong views.
      return new ReturnGoodsLogisticSheetBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          callCourierPhone, closeBtn, copyBtn, expressDeliveryNum, expressName, linearLayout9, logisticsRv,
          materialTextView22, view3);
    }
    // Turns the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, in line with the NonNull contract on every
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
