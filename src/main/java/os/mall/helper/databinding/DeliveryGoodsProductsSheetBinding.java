/*
 * Gives typed access to the views of the delivery_goods_products_sheet layout: cancel, close and
 * submit controls, a text view and a RecyclerView. Callers either inflate, which creates the
 * layout and hands its root to bind, or call bind on a root they already hold. bind checks the
 * five children in a fixed order and builds the object only when all of them exist.
 */
package os.mall.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import os.mall.helper.R;

public final class DeliveryGoodsProductsSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final ShapeableImageView closeBtn;

  @NonNull
  public final MaterialTextView materialTextView22;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton submitBtn;

  private DeliveryGoodsProductsSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelBtn, @NonNull ShapeableImageView closeBtn,
      @NonNull MaterialTextView materialTextView22, @NonNull RecyclerView recyclerView,
      @NonNull MaterialButton submitBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.closeBtn = closeBtn;
    this.materialTextView22 = materialTextView22;
    this.recyclerView = recyclerView;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryGoodsProductsSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; the caller adds getRoot() wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryGoodsProductsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed only so the root gets LayoutParams suited to it;
    // attachment stays with the addView below.
    View root = inflater.inflate(R.layout.delivery_goods_products_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryGoodsProductsSheetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      // Lookup order decides which id appears in the error when several views are missing:
      // cancel_btn is checked first, submit_btn last.
      id = R.id.cancel_btn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ShapeableImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.materialTextView22;
      MaterialTextView materialTextView22 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView22 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      return new DeliveryGoodsProductsSheetBinding((ConstraintLayout) rootView, cancelBtn, closeBtn,
          materialTextView22, recyclerView, submitBtn);
    }
    // Runs only after a break; if the layout lacks both close_btn and recycler_view, the message
    // names close_btn because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
