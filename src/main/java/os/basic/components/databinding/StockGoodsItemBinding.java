/*
 * Binds the stock_goods_item layout, whose root is a MaterialCardView rather than a
 * ConstraintLayout, to ten typed child references: three image views, five text views, the
 * rules_rv RecyclerView and the plain view3. inflate creates the card from the layout and passes
 * it to bind, while bind alone serves callers that already hold the inflated card. bind searches
 * for every child in a fixed order and constructs the binding only after all ten are found, so the
 * public fields are set together and stay final.
 */
package os.basic.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import os.basic.components.R;

public final class StockGoodsItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView defaultImg;

  @NonNull
  public final MaterialTextView materialTextView17;

  @NonNull
  public final MaterialTextView materialTextView18;

  @NonNull
  public final ShapeableImageView productImg;

  @NonNull
  public final MaterialTextView productName;

  @NonNull
  public final MaterialTextView rulesEditBtn;

  /**
   * The RecyclerView is only located here and gets no adapter or layout manager from this class,
   * so the caller must supply both before it shows rows.
   */
  @NonNull
  public final RecyclerView rulesRv;

  @NonNull
  public final ShapeableImageView selectAllBtn;

  @NonNull
  public final MaterialTextView stockNum;

  /**
   * Typed as plain View, so the lookup accepts any view class with this id.
   */
  @NonNull
  public final View view3;

  private StockGoodsItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView defaultImg, @NonNull MaterialTextView materialTextView17,
      @NonNull MaterialTextView materialTextView18, @NonNull ShapeableImageView productImg,
      @NonNull MaterialTextView productName, @NonNull MaterialTextView rulesEditBtn,
      @NonNull RecyclerView rulesRv, @NonNull ShapeableImageView selectAllBtn,
      @NonNull MaterialTextView stockNum, @NonNull View view3) {
    this.rootView = rootView;
    this.defaultImg = defaultImg;
    this.materialTextView17 = materialTextView17;
    this.materialTextView18 = materialTextView18;
    this.productImg = productImg;
    this.productName = productName;
    this.rulesEditBtn = rulesEditBtn;
    this.rulesRv = rulesRv;
    this.selectAllBtn = selectAllBtn;
    this.stockNum = stockNum;
    this.view3 = view3;
  }

  /**
   * Returns the card typed as MaterialCardView, so callers can use card methods without their own
   * cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StockGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the card layout parameters that match the
    // parent's type. addView below attaches the card only on request and needs a non-null parent
    // then.
    View root = inflater.inflate(R.layout.stock_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockGoodsItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Ten lookups mean up to ten tree searches per bind, and the checks stop at the first absent
    // id. For example, if default_img is present but materialTextView17 is not, the later eight
    // ids are never looked up and the message names materialTextView17.
    missingId: {
      id = R.id.default_img;
      ShapeableImageView defaultImg = ViewBindings.findChildViewById(rootView, id);
      if (defaultImg == null) {
        break missingId;
      }

      id = R.id.materialTextView17;
      MaterialTextView materialTextView17 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView17 == null) {
        break missingId;
      }

      id = R.id.materialTextView18;
      MaterialTextView materialTextView18 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView18 == null) {
        break missingId;
      }

      id = R.id.product_img;
      ShapeableImageView productImg = ViewBindings.findChildViewById(rootView, id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.product_name;
      MaterialTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.rules_edit_btn;
      MaterialTextView rulesEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (rulesEditBtn == null) {
        break missingId;
      }

      id = R.id.rules_rv;
      RecyclerView rulesRv = ViewBindings.findChildViewById(rootView, id);
      if (rulesRv == null) {
        break missingId;
      }

      id = R.id.select_all_btn;
      ShapeableImageView selectAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectAllBtn == null) {
        break missingId;
      }

      id = R.id.stock_num;
      MaterialTextView stockNum = ViewBindings.findChildViewById(rootView, id);
      if (stockNum == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // rootView must itself be the MaterialCardView; binding a child of the card, or any other
      // root type, fails this cast with a ClassCastException.
      return new StockGoodsItemBinding((MaterialCardView) rootView, defaultImg, materialTextView17,
          materialTextView18, productImg, productName, rulesEditBtn, rulesRv, selectAllBtn,
          stockNum, view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
