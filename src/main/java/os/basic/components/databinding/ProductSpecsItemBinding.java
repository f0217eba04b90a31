/*
 * Binds ten child views of the product_specs_item layout, a ConstraintLayout root, to typed
 * fields. Nine of them are read-only text views, and one, productPrice, is an editable text field.
 * The inflate overloads inflate the layout detached, add it to the parent on request, and funnel
 * into bind. bind looks up each id in a fixed sequence and stops at the first one absent from the
 * layout, throwing a NullPointerException with that id's resource name. Once built, the binding's
 * fields never change.
 */
package os.basic.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import os.basic.components.R;

public final class ProductSpecsItemBinding implements ViewBinding {
  /**
   * Private root, exposed as a ConstraintLayout through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView changePrice;

  @NonNull
  public final MaterialTextView productBarCode;

  @NonNull
  public final MaterialTextView productCostPrice;

  @NonNull
  public final MaterialTextView productMarketPrice;

  @NonNull
  public final MaterialTextView productMerchantPrice;

  /**
   * An editable TextInputEditText, unlike the other nine fields.
   */
  @NonNull
  public final TextInputEditText productPrice;

  @NonNull
  public final MaterialTextView productSpecs;

  @NonNull
  public final MaterialTextView productUnit;

  @NonNull
  public final MaterialTextView productVolume;

  @NonNull
  public final MaterialTextView productWeight;

  /**
   * Private, so instances come only from bind, with every argument already checked non-null.
   */
  private ProductSpecsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView changePrice, @NonNull MaterialTextView productBarCode,
      @NonNull MaterialTextView productCostPrice, @NonNull MaterialTextView productMarketPrice,
      @NonNull MaterialTextView productMerchantPrice, @NonNull TextInputEditText productPrice,
      @NonNull MaterialTextView productSpecs, @NonNull MaterialTextView productUnit,
      @NonNull MaterialTextView productVolume, @NonNull MaterialTextView productWeight) {
    this.rootView = rootView;
    this.changePrice = changePrice;
    this.productBarCode = productBarCode;
    this.productCostPrice = productCostPrice;
    this.productMarketPrice = productMarketPrice;
    this.productMerchantPrice = productMerchantPrice;
    this.productPrice = productPrice;
    this.productSpecs = productSpecs;
    this.productUnit = productUnit;
    this.productVolume = productVolume;
    this.productWeight = productWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSpecsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSpecsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as this layout's root rather than the parent, so
    // bind searches the right tree.
    View root = inflater.inflate(R.layout.product_specs_item, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSpecsItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // Each break leaves id set to the failed lookup, and the block can only be exited normally by
    // its return. Lookups run in this order, so if product_unit and product_weight are both
    // missing, product_unit is the one reported.
    missingId: {
      id = R.id.change_price;
      MaterialTextView changePrice = ViewBindings.findChildViewById(rootView, id);
      if (changePrice == null) {
        break missingId;
      }

      id = R.id.product_bar_code;
      MaterialTextView productBarCode = ViewBindings.findChildViewById(rootView, id);
      if (productBarCode == null) {
        break missingId;
      }

      id = R.id.product_cost_price;
      MaterialTextView productCostPrice = ViewBindings.findChildViewById(rootView, id);
      if (productCostPrice == null) {
        break missingId;
      }

      id = R.id.product_market_price;
      MaterialTextView productMarketPrice = ViewBindings.findChildViewById(rootView, id);
      if (productMarketPrice == null) {
        break missingId;
      }

      id = R.id.product_merchant_price;
      MaterialTextView productMerchantPrice = ViewBindings.findChildViewById(rootView, id);
      if (productMerchantPrice == null) {
        break missingId;
      }

      id = R.id.product_price;
      // findChildViewById is generic, so the assignment casts to TextInputEditText; if the view
      // with this id has another type, it throws ClassCastException rather than breaking out.
      TextInputEditText productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_specs;
      MaterialTextView productSpecs = ViewBindings.findChildViewById(rootView, id);
      if (productSpecs == null) {
        break missingId;
      }

      id = R.id.product_unit;
      MaterialTextView productUnit = ViewBindings.findChildViewById(rootView, id);
      if (productUnit == null) {
        break missingId;
      }

      id = R.id.product_volume;
      MaterialTextView productVolume = ViewBindings.findChildViewById(rootView, id);
      if (productVolume == null) {
        break missingId;
      }

      id = R.id.product_weight;
      MaterialTextView productWeight = ViewBindings.findChildViewById(rootView, id);
      if (productWeight == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root must be a ConstraintLayout for this
      // cast.
      return new ProductSpecsItemBinding((ConstraintLayout) rootView, changePrice, productBarCode,
          productCostPrice, productMarketPrice, productMerchantPrice, productPrice, productSpecs,
          productUnit, productVolume, productWeight);
    }
    // getResourceName gives a package:type/entry name, so the message shows the id's entry name
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
