/*
 * Holds typed references to ten child views of the product_desc_item layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate the layout detached, add it to the parent only
 * on request, and hand the root to bind. bind can also be called directly on a root inflated
 * elsewhere. It resolves each id in a fixed sequence and either builds the binding from all ten
 * views or throws a NullPointerException naming the id it failed on. Every field is final, so a
 * binding stays tied to the views it was built from.
 */
package os.basic.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import os.basic.components.R;

public final class ProductDescItemBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot as the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a ConstraintLayout positioning helper, yet it is looked up like the other views,
   * so the layout must still carry this id or bind fails.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final MaterialTextView materialTextView13;

  @NonNull
  public final MaterialTextView materialTextView16;

  @NonNull
  public final MaterialTextView priceUnify;

  @NonNull
  public final ShapeableImageView productImg;

  @NonNull
  public final MaterialTextView productName;

  @NonNull
  public final MaterialTextView productNum;

  @NonNull
  public final MaterialTextView productPrice;

  @NonNull
  public final MaterialTextView productRule;

  /**
   * The only editable field in this binding; the product fields above are plain text views.
   */
  @NonNull
  public final TextInputEditText searchBar;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private ProductDescItemBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline3,
      @NonNull MaterialTextView materialTextView13, @NonNull MaterialTextView materialTextView16,
      @NonNull MaterialTextView priceUnify, @NonNull ShapeableImageView productImg,
      @NonNull MaterialTextView productName, @NonNull MaterialTextView productNum,
      @NonNull MaterialTextView productPrice, @NonNull MaterialTextView productRule,
      @NonNull TextInputEditText searchBar) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.materialTextView13 = materialTextView13;
    this.materialTextView16 = materialTextView16;
    this.priceUnify = priceUnify;
    this.productImg = productImg;
    this.productName = productName;
    this.productNum = productNum;
    this.productPrice = productPrice;
    this.productRule = productRule;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDescItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDescItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns this layout's own root rather than
    // the parent, which is what bind needs; a given parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.product_desc_item, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDescItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // Every break leaves id set to the lookup that just failed, and the block ends in a return, so
    // the code after it runs only on a miss. Because lookups run in this order, if both
    // product_num and search_bar are absent, product_num is reported.
    missingId: {
      id = R.id.guideline3;
      // findChildViewById searches the root's descendants, so an id on the root itself does not
      // count as a match.
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.materialTextView13;
      MaterialTextView materialTextView13 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView13 == null) {
        break missingId;
      }

      id = R.id.materialTextView16;
      MaterialTextView materialTextView16 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView16 == null) {
        break missingId;
      }

      id = R.id.price_unify;
      MaterialTextView priceUnify = ViewBindings.findChildViewById(rootView, id);
      if (priceUnify == null) {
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

      id = R.id.product_num;
      MaterialTextView productNum = ViewBindings.findChildViewById(rootView, id);
      if (productNum == null) {
        break missingId;
      }

      id = R.id.product_price;
      MaterialTextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_rule;
      MaterialTextView productRule = ViewBindings.findChildViewById(rootView, id);
      if (productRule == null) {
        break missingId;
      }

      id = R.id.search_bar;
      TextInputEditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ProductDescItemBinding((ConstraintLayout) rootView, guideline3,
          materialTextView13, materialTextView16, priceUnify, productImg, productName, productNum,
          productPrice, productRule, searchBar);
    }
    // Turns the numeric id into its package:type/entry resource name for the message, so a failed
    // product_img lookup yields a name ending in id/product_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
