/*
 * Binds the order_free_shopping_desc_item layout, a ConstraintLayout holding four text views, one
 * text input field and four linear layouts. The inflate overloads create the tree and pass it to
 * bind, which finds the nine children in a fixed order and returns a holder only when all are
 * present. When one is absent, bind throws a NullPointerException naming the first absent id, so
 * code using the holder can read every field without null checks.
 */
package os.basic.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import os.basic.components.R;

public final class OrderFreeShoppingDescItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView addressTxt;

  @NonNull
  public final MaterialTextView deliveryMethod;

  @NonNull
  public final MaterialTextView deliveryPrice;

  /**
   * The input field is handed out as is; reading or watching its text is up to the caller.
   */
  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final MaterialTextView freeShippingModelTxt;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * Only copies references and does no checks of its own; it is private so bind is its only
   * caller.
   */
  private OrderFreeShoppingDescItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView addressTxt, @NonNull MaterialTextView deliveryMethod,
      @NonNull MaterialTextView deliveryPrice, @NonNull TextInputEditText editText,
      @NonNull MaterialTextView freeShippingModelTxt, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout linearLayout4) {
    this.rootView = rootView;
    this.addressTxt = addressTxt;
    this.deliveryMethod = deliveryMethod;
    this.deliveryPrice = deliveryPrice;
    this.editText = editText;
    this.freeShippingModelTxt = freeShippingModelTxt;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
  }

  /**
   * Returns the ConstraintLayout root, narrowing the ViewBinding return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderFreeShoppingDescItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderFreeShoppingDescItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only. Attachment is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.order_free_shopping_desc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderFreeShoppingDescItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup. For example, if the four text views and edit_text exist but
    // linearLayout3 does not, the lookups stop there and id is R.id.linearLayout3.
    missingId: {
      id = R.id.address_txt;
      MaterialTextView addressTxt = ViewBindings.findChildViewById(rootView, id);
      if (addressTxt == null) {
        break missingId;
      }

      id = R.id.delivery_method;
      MaterialTextView deliveryMethod = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMethod == null) {
        break missingId;
      }

      id = R.id.delivery_price;
      MaterialTextView deliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPrice == null) {
        break missingId;
      }

      id = R.id.edit_text;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.free_shipping_model_txt;
      MaterialTextView freeShippingModelTxt = ViewBindings.findChildViewById(rootView, id);
      if (freeShippingModelTxt == null) {
        break missingId;
      }

      // The four linear layouts are required too; a layout change that removes any of them makes
      // bind throw.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      // Arguments follow constructor order; same-typed neighbours such as the linear layouts would
      // still compile if swapped, so keep the order. The cast needs a ConstraintLayout root.
      return new OrderFreeShoppingDescItemBinding((ConstraintLayout) rootView, addressTxt,
          deliveryMethod, deliveryPrice, editText, freeShippingModelTxt, linearLayout, linearLayout2,
          linearLayout3, linearLayout4);
    }
    // Only reached through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
