/*
 * Binds the views of the deliver_goods_type_sheet layout to typed final fields, so callers reach
 * the close image and the two shipment buttons without their own lookups. Both inflate overloads
 * end in bind. bind resolves every child by id and fails at once with the missing id's resource
 * name. Only then does it call the private constructor, so a built instance always holds four
 * non-null views plus the root.
 */
package os.mall.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import os.mall.helper.R;

public final class DeliverGoodsTypeSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView closeBtn;

  @NonNull
  public final MaterialButton fullShipmentBtn;

  @NonNull
  public final MaterialTextView materialTextView22;

  @NonNull
  public final MaterialButton partialShipmentBtn;

  private DeliverGoodsTypeSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView closeBtn, @NonNull MaterialButton fullShipmentBtn,
      @NonNull MaterialTextView materialTextView22, @NonNull MaterialButton partialShipmentBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.fullShipmentBtn = fullShipmentBtn;
    this.materialTextView22 = materialTextView22;
    this.partialShipmentBtn = partialShipmentBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliverGoodsTypeSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no LayoutParams for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliverGoodsTypeSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, because inflating with attachToRoot true would return the parent
    // instead of the layout root that bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.deliver_goods_type_sheet, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliverGoodsTypeSheetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.close_btn;
      ShapeableImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.full_shipment_btn;
      MaterialButton fullShipmentBtn = ViewBindings.findChildViewById(rootView, id);
      if (fullShipmentBtn == null) {
        break missingId;
      }

      id = R.id.materialTextView22;
      MaterialTextView materialTextView22 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView22 == null) {
        break missingId;
      }

      id = R.id.partial_shipment_btn;
      MaterialButton partialShipmentBtn = ViewBindings.findChildViewById(rootView, id);
      if (partialShipmentBtn == null) {
        break missingId;
      }

      // The cast is reached only after every child is found; a layout whose root is not a
      // ConstraintLayout fails here with ClassCastException.
      return new DeliverGoodsTypeSheetBinding((ConstraintLayout) rootView, closeBtn, fullShipmentBtn,
          materialTextView22, partialShipmentBtn);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name, for example the
    // close_btn entry when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
