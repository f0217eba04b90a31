/*
 * Holds typed references to thirteen child views of the repair_price_differences_item layout under
 * a ConstraintLayout root. These include a card, a guideline, product text views, two editable
 * text fields and the image view. Both inflate overloads inflate the layout detached, attach it to
 * the parent only when asked, and pass its root to bind. bind resolves the thirteen ids one after
 * another. It returns a binding only if every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first id that came back null. All fields are final, so the
 * binding is fixed to the views found at bind time.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import os.basic.components.R;

public final class RepairPriceDifferencesItemBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as the ViewBinding contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView actualAmountTxt;

  /**
   * A ConstraintLayout positioning helper, but bind still requires it, so removing its id from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline3;

  /**
   * The card must carry this id; views nested inside it are still found, because lookups search
   * all of the root's descendants.
   */
  @NonNull
  public final MaterialCardView materialCardView3;

  @NonNull
  public final MaterialTextView materialTextView19;

  @NonNull
  public final MaterialTextView materialTextView20;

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
   * reasonTxt and searchBar are the only editable fields; every other text field here is a
   * read-only text view.
   */
  @NonNull
  public final TextInputEditText reasonTxt;

  @NonNull
  public final TextInputEditText searchBar;

  @NonNull
  public final MaterialTextView shippedNumTxt;

  /**
   * Private, so instances come only from bind, once all thirteen views are found.
   */
  private RepairPriceDifferencesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView actualAmountTxt, @NonNull Guideline guideline3,
      @NonNull MaterialCardView materialCardView3, @NonNull MaterialTextView materialTextView19,
      @NonNull MaterialTextView materialTextView20, @NonNull ShapeableImageView productImg,
      @NonNull MaterialTextView productName, @NonNull MaterialTextView productNum,
      @NonNull MaterialTextView productPrice, @NonNull MaterialTextView productRule,
      @NonNull TextInputEditText reasonTxt, @NonNull TextInputEditText searchBar,
      @NonNull MaterialTextView shippedNumTxt) {
    this.rootView = rootView;
    this.actualAmountTxt = actualAmountTxt;
    this.guideline3 = guideline3;
    this.materialCardView3 = materialCardView3;
    this.materialTextView19 = materialTextView19;
    this.materialTextView20 = materialTextView20;
    this.productImg = productImg;
    this.productName = productName;
    this.productNum = productNum;
    this.productPrice = productPrice;
    this.productRule = productRule;
    this.reasonTxt = reasonTxt;
    this.searchBar = searchBar;
    this.shippedNumTxt = shippedNumTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairPriceDifferencesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairPriceDifferencesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's own root rather than the parent, and a
    // given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.repair_price_differences_item, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepairPriceDifferencesItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // Each break leaves id holding the lookup that failed, and the block's only normal exit is the
    // return at its end, so the throw below runs only on a miss. Because lookups run in this
    // order, if both product_price and shipped_num_txt are absent, product_price is reported.
    missingId: {
      id = R.id.actual_amount_txt;
      // findChildViewById searches below rootView, so an id on the root itself never matches.
      MaterialTextView actualAmountTxt = ViewBindings.findChildViewById(rootView, id);
      if (actualAmountTxt == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.materialCardView3;
      MaterialCardView materialCardView3 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView3 == null) {
        break missingId;
      }

      id = R.id.materialTextView19;
      MaterialTextView materialTextView19 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView19 == null) {
        break missingId;
      }

      id = R.id.materialTextView20;
      MaterialTextView materialTextView20 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView20 == null) {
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

      id = R.id.reason_txt;
      // Assigned as a TextInputEditText; a view of another type under this id throws
      // ClassCastException here instead of breaking out.
      TextInputEditText reasonTxt = ViewBindings.findChildViewById(rootView, id);
      if (reasonTxt == null) {
        break missingId;
      }

      id = R.id.search_bar;
      TextInputEditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.shipped_num_txt;
      MaterialTextView shippedNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (shippedNumTxt == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root must be a ConstraintLayout or
      // the cast throws.
      return new RepairPriceDifferencesItemBinding((ConstraintLayout) rootView, actualAmountTxt,
          guideline3, materialCardView3, materialTextView19, materialTextView20, productImg,
          productName, productNum, productPrice, productRule, reasonTxt, searchBar, shippedNumTxt);
    }
    // Converts the failed numeric id into its package:type/entry resource name, so a missing
    // reason_txt yields a message ending in id/reason_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
