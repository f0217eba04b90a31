/*
 * Binds the stock_goods_ruls_item layout, a ConstraintLayout with the rules_txt and stock_num text
 * views and the select_btn image view, to typed final fields. inflate builds the tree and forwards
 * it to bind, and bind can equally take a tree the caller already has. Its three children are
 * found before the private constructor runs, so an instance always carries all three.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import os.basic.components.R;

public final class StockGoodsRulsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView rulesTxt;

  @NonNull
  public final ShapeableImageView selectBtn;

  @NonNull
  public final MaterialTextView stockNum;

  private StockGoodsRulsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView rulesTxt, @NonNull ShapeableImageView selectBtn,
      @NonNull MaterialTextView stockNum) {
    this.rootView = rootView;
    this.rulesTxt = rulesTxt;
    this.selectBtn = selectBtn;
    this.stockNum = stockNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockGoodsRulsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's layout_ attributes do not produce layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockGoodsRulsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stock_goods_ruls_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockGoodsRulsItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The ids are checked as rules_txt, select_btn, then stock_num. The id variable is
      // overwritten before each search, so after a break it names exactly the view that was not
      // found.
      id = R.id.rules_txt;
      MaterialTextView rulesTxt = ViewBindings.findChildViewById(rootView, id);
      if (rulesTxt == null) {
        break missingId;
      }

      id = R.id.select_btn;
      ShapeableImageView selectBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectBtn == null) {
        break missingId;
      }

      id = R.id.stock_num;
      MaterialTextView stockNum = ViewBindings.findChildViewById(rootView, id);
      if (stockNum == null) {
        break missingId;
      }

      // The cast requires the passed view to be the layout's ConstraintLayout root.
      return new StockGoodsRulsItemBinding((ConstraintLayout) rootView, rulesTxt, selectBtn,
          stockNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
