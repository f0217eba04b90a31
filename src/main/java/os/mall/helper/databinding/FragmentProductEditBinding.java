/*
 * Wraps the view tree of the product edit layout so callers reach its 61 child views through typed
 * final fields instead of repeated id lookups. Control enters through either inflate overload,
 * which inflates R.layout.fragment_product_edit and hands the resulting root to bind, or through
 * bind directly for a view that is already inflated. bind resolves the ids one after another in a
 * fixed order, stops at the first one it cannot find and throws. When all are found it passes
 * every view to the private constructor. The object keeps no state beyond these references, and
 * getRoot returns the ConstraintLayout at the top of the tree.
 */
package os.mall.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import os.mall.helper.R;

/**
 * Instances come only from bind, because the constructor is private, so each field is set exactly
 * once from a lookup that succeeded. After construction the object never changes which views it
 * points at.
 */
public final class FragmentProductEditBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed only through getRoot. bind obtains it by
   * casting the view it was given, not by an id lookup, so its type must match the layout's
   * outermost element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this reference is final and non-null by construction: bind
   * throws before building the object if R.id.back_btn cannot be found under the root.
   */
  @NonNull
  public final ShapeableImageView backBtn;

  /**
   * One of four RecyclerView fields, with infoImgRv, productCategoryRv and thumbnailImgRv. This
   * class attaches neither an adapter nor a layout manager to any of them; it only locates them.
   */
  @NonNull
  public final RecyclerView bigImgRv;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final ConstraintLayout classifyLayout;

  /**
   * Found by an id lookup under the root, unlike rootView, which is the view handed to bind
   * itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout deliveryLayout;

  @NonNull
  public final ShapeableImageView dropImg;

  @NonNull
  public final LinearLayout dropLayout;

  @NonNull
  public final MaterialTextView dropTxt;

  @NonNull
  public final LinearLayout expressDeliveryLayout;

  @NonNull
  public final MaterialTextView expressDeliveryMust;

  @NonNull
  public final ConstraintLayout expressFreightListLayout;

  @NonNull
  public final MaterialTextView expressFreightTxt;

  /**
   * This image, pickUpSelect and regionSelect are plain view references. The binding keeps no
   * selection state of its own, so whatever these images show is set and tracked by the code using
   * them.
   */
  @NonNull
  public final ShapeableImageView expressSelect;

  @NonNull
  public final RecyclerView infoImgRv;

  @NonNull
  public final MaterialTextView leftTitle;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout11;

  /**
   * The field takes its name directly from the id R.id.materialTextView54, as do linearLayout10,
   * linearLayout11, the other materialTextView fields and the shapeableImageView fields.
   */
  @NonNull
  public final MaterialTextView materialTextView54;

  @NonNull
  public final MaterialTextView materialTextView57;

  @NonNull
  public final MaterialTextView materialTextView58;

  @NonNull
  public final ShapeableImageView pickUpSelect;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final ConstraintLayout productCategoryLayout;

  @NonNull
  public final MaterialTextView productCategoryNameTxt;

  @NonNull
  public final RecyclerView productCategoryRv;

  @NonNull
  public final MaterialTextView productClassifyNameTxt;

  /**
   * The TextInputEditText fields hold the live widgets, so reading their text later gives what is
   * currently on screen, not a value captured when bind ran.
   */
  @NonNull
  public final TextInputEditText productCodeEt;

  @NonNull
  public final LinearLayout productCodeLayout;

  @NonNull
  public final MaterialTextView productCodeTv;

  @NonNull
  public final TextInputEditText productPriceEt;

  @NonNull
  public final MaterialTextView productPriceNumTv;

  @NonNull
  public final LinearLayout productSpecsLayout;

  @NonNull
  public final MaterialTextView productSpecsType;

  @NonNull
  public final MaterialTextView productSpecsTypeTxt;

  @NonNull
  public final TextInputEditText productSubtitleEt;

  @NonNull
  public final MaterialTextView productSubtitleTv;

  @NonNull
  public final TextInputEditText productTitleEt;

  @NonNull
  public final LinearLayout productTitleLayout;

  @NonNull
  public final MaterialTextView productTitleNumTv;

  @NonNull
  public final ConstraintLayout productUnitLayout;

  @NonNull
  public final MaterialTextView productUnitTv;

  @NonNull
  public final TextInputEditText productVolumeEt;

  @NonNull
  public final LinearLayout productVolumeLayout;

  @NonNull
  public final TextInputEditText productWeightEt;

  @NonNull
  public final LinearLayout productWeightLayout;

  /**
   * Bound to R.id.regin_delivery_must. The field name keeps that id's spelling, so a text search
   * for either finds the other.
   */
  @NonNull
  public final MaterialTextView reginDeliveryMust;

  @NonNull
  public final LinearLayout regionDeliveryLayout;

  @NonNull
  public final ConstraintLayout regionFreightListLayout;

  @NonNull
  public final MaterialTextView regionFreightTxt;

  @NonNull
  public final ShapeableImageView regionSelect;

  /**
   * Found by id like the others. The lookups search the whole subtree, so it makes no difference
   * to bind whether a given field sits inside this scroll view or outside it.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShapeableImageView shapeableImageView10;

  @NonNull
  public final ShapeableImageView shapeableImageView11;

  @NonNull
  public final ShapeableImageView shapeableImageView13;

  @NonNull
  public final ShapeableImageView shapeableImageView8;

  @NonNull
  public final ShapeableImageView shapeableImageView9;

  /**
   * Neither this button nor cancelBtn gets a listener here; the code using the binding wires them
   * up.
   */
  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final RecyclerView thumbnailImgRv;

  @NonNull
  public final LinearLayout viewSpecsInfoLayout;

  /**
   * Last field in both declaration and lookup order; bind checks it just before building the
   * object.
   */
  @NonNull
  public final MaterialTextView viewSpecsInfoSubTxt;

  private FragmentProductEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView backBtn, @NonNull RecyclerView bigImgRv,
      @NonNull MaterialButton cancelBtn, @NonNull ConstraintLayout classifyLayout,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout deliveryLayout,
      @NonNull ShapeableImageView dropImg, @NonNull LinearLayout dropLayout,
      @NonNull MaterialTextView dropTxt, @NonNull LinearLayout expressDeliveryLayout,
      @NonNull MaterialTextView expressDeliveryMust,
      @NonNull ConstraintLayout expressFreightListLayout,
      @NonNull MaterialTextView expressFreightTxt, @NonNull ShapeableImageView expressSelect,
      @NonNull RecyclerView infoImgRv, @NonNull MaterialTextView leftTitle,
      @NonNull LinearLayout linearLayout10, @NonNull LinearLayout linearLayout11,
      @NonNull MaterialTextView materialTextView54, @NonNull MaterialTextView materialTextView57,
      @NonNull MaterialTextView materialTextView58, @NonNull ShapeableImageView pickUpSelect,
      @NonNull LinearLayout priceLayout, @NonNull ConstraintLayout productCategoryLayout,
      @NonNull MaterialTextView productCategoryNameTxt, @NonNull RecyclerView productCategoryRv,
      @NonNull MaterialTextView productClassifyNameTxt, @NonNull TextInputEditText productCodeEt,
      @NonNull LinearLayout productCodeLayout, @NonNull MaterialTextView productCodeTv,
      @NonNull TextInputEditText productPriceEt, @NonNull MaterialTextView productPriceNumTv,
      @NonNull LinearLayout productSpecsLayout, @NonNull MaterialTextView productSpecsType,
      @NonNull MaterialTextView productSpecsTypeTxt, @NonNull TextInputEditText productSubtitleEt,
      @NonNull MaterialTextView productSubtitleTv, @NonNull TextInputEditText productTitleEt,
      @NonNull LinearLayout productTitleLayout, @NonNull MaterialTextView productTitleNumTv,
      @NonNull ConstraintLayout productUnitLayout, @NonNull MaterialTextView productUnitTv,
      @NonNull TextInputEditText productVolumeEt, @NonNull LinearLayout productVolumeLayout,
      @NonNull TextInputEditText productWeightEt, @NonNull LinearLayout productWeightLayout,
      @NonNull MaterialTextView reginDeliveryMust, @NonNull LinearLayout regionDeliveryLayout,
      @NonNull ConstraintLayout regionFreightListLayout, @NonNull MaterialTextView regionFreightTxt,
      @NonNull ShapeableImageView regionSelect, @NonNull NestedScrollView scrollView,
      @NonNull ShapeableImageView shapeableImageView10,
      @NonNull ShapeableImageView shapeableImageView11,
      @NonNull ShapeableImageView shapeableImageView13,
      @NonNull ShapeableImageView shapeableImageView8,
      @NonNull ShapeableImageView shapeableImageView9, @NonNull MaterialButton submitBtn,
      @NonNull RecyclerView thumbnailImgRv, @NonNull LinearLayout viewSpecsInfoLayout,
      @NonNull MaterialTextView viewSpecsInfoSubTxt) {
    // Plain field copies with no validation or side effects; each assignment takes the argument of
    // the same name.
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bigImgRv = bigImgRv;
    this.cancelBtn = cancelBtn;
    this.classifyLayout = classifyLayout;
    this.constraintLayout = constraintLayout;
    this.deliveryLayout = deliveryLayout;
    this.dropImg = dropImg;
    this.dropLayout = dropLayout;
    this.dropTxt = dropTxt;
    this.expressDeliveryLayout = expressDeliveryLayout;
    this.expressDeliveryMust = expressDeliveryMust;
    this.expressFreightListLayout = expressFreightListLayout;
    this.expressFreightTxt = expressFreightTxt;
    this.expressSelect = expressSelect;
    this.infoImgRv = infoImgRv;
    this.leftTitle = leftTitle;
    this.linearLayout10 = linearLayout10;
    this.linearLayout11 = linearLayout11;
    this.materialTextView54 = materialTextView54;
    this.materialTextView57 = materialTextView57;
    this.materialTextView58 = materialTextView58;
    this.pickUpSelect = pickUpSelect;
    this.priceLayout = priceLayout;
    this.productCategoryLayout = productCategoryLayout;
    this.productCategoryNameTxt = productCategoryNameTxt;
    this.productCategoryRv = productCategoryRv;
    this.productClassifyNameTxt = productClassifyNameTxt;
    this.productCodeEt = productCodeEt;
    this.productCodeLayout = productCodeLayout;
    this.productCodeTv = productCodeTv;
    this.productPriceEt = productPriceEt;
    this.productPriceNumTv = productPriceNumTv;
    this.productSpecsLayout = productSpecsLayout;
    this.productSpecsType = productSpecsType;
    this.productSpecsTypeTxt = productSpecsTypeTxt;
    this.productSubtitleEt = productSubtitleEt;
    this.productSubtitleTv = productSubtitleTv;
    this.productTitleEt = productTitleEt;
    this.productTitleLayout = productTitleLayout;
    this.productTitleNumTv = productTitleNumTv;
    this.productUnitLayout = productUnitLayout;
    this.productUnitTv = productUnitTv;
    this.productVolumeEt = productVolumeEt;
    this.productVolumeLayout = productVolumeLayout;
    this.productWeightEt = productWeightEt;
    this.productWeightLayout = productWeightLayout;
    this.reginDeliveryMust = reginDeliveryMust;
    this.regionDeliveryLayout = regionDeliveryLayout;
    this.regionFreightListLayout = regionFreightListLayout;
    this.regionFreightTxt = regionFreightTxt;
    this.regionSelect = regionSelect;
    this.scrollView = scrollView;
    this.shapeableImageView10 = shapeableImageView10;
    this.shapeableImageView11 = shapeableImageView11;
    this.shapeableImageView13 = shapeableImageView13;
    this.shapeableImageView8 = shapeableImageView8;
    this.shapeableImageView9 = shapeableImageView9;
    this.submitBtn = submitBtn;
    this.thumbnailImgRv = thumbnailImgRv;
    this.viewSpecsInfoLayout = viewSpecsInfoLayout;
    // Assignment order carries no meaning. Only the parameter order has to line up with the call
    // in bind.
    this.viewSpecsInfoSubTxt = viewSpecsInfoSubTxt;
  }

  /**
   * Meets the ViewBinding contract with a covariant ConstraintLayout return type, so callers can
   * use ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same view bind received. After inflate(inflater, parent, true) it is the child
    // just added to parent, not parent itself.
    return rootView;
  }

  /**
   * Convenience form for when no parent is known yet. It delegates with a null parent and
   * attachToParent false, so the other overload never reaches parent.addView.
   */
  @NonNull
  public static FragmentProductEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params from the root's
    // own attributes. A container that adds the view later falls back to its default params.
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater so the root gets layout params generated by that parent, but
   * leaves attaching to the explicit addView below. A caller that passes attachToParent true must
   * also pass a non-null parent, because addView is then called on it directly.
   */
  @NonNull
  public static FragmentProductEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When LayoutInflater attaches, it returns the parent
    // instead of the inflated view, and bind needs the inflated top view itself, whose cast to
    // ConstraintLayout would otherwise see the parent.
    View root = inflater.inflate(R.layout.fragment_product_edit, parent, false);
    // Attaching only after inflation keeps root pointing at the layout's own top view. With
    // attachToParent false the view stays detached and whoever holds the binding adds it.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, any addView above has already happened.
    return bind(root);
  }

  /**
   * Builds the binding from a view that is already inflated, such as one created without inflate.
   * The view must be a ConstraintLayout whose subtree contains all 61 ids. Otherwise a
   * NullPointerException names the first missing id.
   */
  @NonNull
  public static FragmentProductEditBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing ends the lookup
    // and its id is reported below.
    int id;
    // Labeled block used as a forward jump. Each break leaves the block with id still holding the
    // id just tried, skips the return, and falls through to the error path below. The label shares
    // its name with the local String declared after the block; Java keeps labels and variables in
    // separate namespaces, so they do not clash.
    missingId: {
      // Assigning id before each lookup, not after, lets the error message name the failing view.
      // Example: if back_btn and big_img_rv exist but cancel_btn does not, id is R.id.cancel_btn
      // at the break and no later id is tried.
      id = R.id.back_btn;
      // findChildViewById returns null when nothing under rootView has this id. Its generic result
      // is cast to the declared type on assignment, so a view with the right id but a different
      // class fails with ClassCastException here instead of yielding null.
      ShapeableImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.big_img_rv;
      RecyclerView bigImgRv = ViewBindings.findChildViewById(rootView, id);
      if (bigImgRv == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.classify_layout;
      ConstraintLayout classifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (classifyLayout == null) {
        break missingId;
      }

      // Looked up like any other child. The resulting field is separate from rootView, which comes
      // from the cast in the return statement.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.delivery_layout;
      ConstraintLayout deliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLayout == null) {
        break missingId;
      }

      id = R.id.drop_img;
      ShapeableImageView dropImg = ViewBindings.findChildViewById(rootView, id);
      if (dropImg == null) {
        break missingId;
      }

      id = R.id.drop_layout;
      LinearLayout dropLayout = ViewBindings.findChildViewById(rootView, id);
      if (dropLayout == null) {
        break missingId;
      }

      id = R.id.drop_txt;
      MaterialTextView dropTxt = ViewBindings.findChildViewById(rootView, id);
      if (dropTxt == null) {
        break missingId;
      }

      id = R.id.express_delivery_layout;
      LinearLayout expressDeliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (expressDeliveryLayout == null) {
        break missingId;
      }

      id = R.id.express_delivery_must;
      MaterialTextView expressDeliveryMust = ViewBindings.findChildViewById(rootView, id);
      if (expressDeliveryMust == null) {
        break missingId;
      }

      id = R.id.express_freight_list_layout;
      ConstraintLayout expressFreightListLayout = ViewBindings.findChildViewById(rootView, id);
      if (expressFreightListLayout == null) {
        break missingId;
      }

      id = R.id.express_freight_txt;
      MaterialTextView expressFreightTxt = ViewBindings.findChildViewById(rootView, id);
      if (expressFreightTxt == null) {
        break missingId;
      }

      id = R.id.express_select;
      ShapeableImageView expressSelect = ViewBindings.findChildViewById(rootView, id);
      if (expressSelect == null) {
        break missingId;
      }

      id = R.id.info_img_rv;
      RecyclerView infoImgRv = ViewBindings.findChildViewById(rootView, id);
      if (infoImgRv == null) {
        break missingId;
      }

      id = R.id.left_title;
      MaterialTextView leftTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = R.id.materialTextView54;
      MaterialTextView materialTextView54 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView54 == null) {
        break missingId;
      }

      id = R.id.materialTextView57;
      MaterialTextView materialTextView57 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView57 == null) {
        break missingId;
      }

      id = R.id.materialTextView58;
      MaterialTextView materialTextView58 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView58 == null) {
        break missingId;
      }

      id = R.id.pick_up_select;
      ShapeableImageView pickUpSelect = ViewBindings.findChildViewById(rootView, id);
      if (pickUpSelect == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.product_category_layout;
      ConstraintLayout productCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (productCategoryLayout == null) {
        break missingId;
      }

      id = R.id.product_category_name_txt;
      MaterialTextView productCategoryNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (productCategoryNameTxt == null) {
        break missingId;
      }

      id = R.id.product_category_rv;
      RecyclerView productCategoryRv = ViewBindings.findChildViewById(rootView, id);
      if (productCategoryRv == null) {
        break missingId;
      }

      id = R.id.product_classify_name_txt;
      MaterialTextView productClassifyNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (productClassifyNameTxt == null) {
        break missingId;
      }

      id = R.id.product_code_et;
      TextInputEditText productCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (productCodeEt == null) {
        break missingId;
      }

      id = R.id.product_code_layout;
      LinearLayout productCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (productCodeLayout == null) {
        break missingId;
      }

      id = R.id.product_code_tv;
      MaterialTextView productCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (productCodeTv == null) {
        break missingId;
      }

      id = R.id.product_price_et;
      TextInputEditText productPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (productPriceEt == null) {
        break missingId;
      }

      id = R.id.product_price_num_tv;
      MaterialTextView productPriceNumTv = ViewBindings.findChildViewById(rootView, id);
      if (productPriceNumTv == null) {
        break missingId;
      }

      id = R.id.product_specs_layout;
      LinearLayout productSpecsLayout = ViewBindings.findChildViewById(rootView, id);
      if (productSpecsLayout == null) {
        break missingId;
      }

      id = R.id.product_specs_type;
      MaterialTextView productSpecsType = ViewBindings.findChildViewById(rootView, id);
      if (productSpecsType == null) {
        break missingId;
      }

      id = R.id.product_specs_type_txt;
      MaterialTextView productSpecsTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (productSpecsTypeTxt == null) {
        break missingId;
      }

      id = R.id.product_subtitle_et;
      TextInputEditText productSubtitleEt = ViewBindings.findChildViewById(rootView, id);
      if (productSubtitleEt == null) {
        break missingId;
      }

      id = R.id.product_subtitle_tv;
      MaterialTextView productSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (productSubtitleTv == null) {
        break missingId;
      }

      id = R.id.product_title_et;
      TextInputEditText productTitleEt = ViewBindings.findChildViewById(rootView, id);
      if (productTitleEt == null) {
        break missingId;
      }

      id = R.id.product_title_layout;
      LinearLayout productTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (productTitleLayout == null) {
        break missingId;
      }

      id = R.id.product_title_num_tv;
      MaterialTextView productTitleNumTv = ViewBindings.findChildViewById(rootView, id);
      if (productTitleNumTv == null) {
        break missingId;
      }

      id = R.id.product_unit_layout;
      ConstraintLayout productUnitLayout = ViewBindings.findChildViewById(rootView, id);
      if (productUnitLayout == null) {
        break missingId;
      }

      id = R.id.product_unit_tv;
      MaterialTextView productUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (productUnitTv == null) {
        break missingId;
      }

      id = R.id.product_volume_et;
      TextInputEditText productVolumeEt = ViewBindings.findChildViewById(rootView, id);
      if (productVolumeEt == null) {
        break missingId;
      }

      id = R.id.product_volume_layout;
      LinearLayout productVolumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (productVolumeLayout == null) {
        break missingId;
      }

      id = R.id.product_weight_et;
      TextInputEditText productWeightEt = ViewBindings.findChildViewById(rootView, id);
      if (productWeightEt == null) {
        break missingId;
      }

      id = R.id.product_weight_layout;
      LinearLayout productWeightLayout = ViewBindings.findChildViewById(rootView, id);
      if (productWeightLayout == null) {
        break missingId;
      }

      // Lookups follow the string order of the field names, so regin_delivery_must is tried before
      // region_delivery_layout ('n' sorts before 'o').
      id = R.id.regin_delivery_must;
      MaterialTextView reginDeliveryMust = ViewBindings.findChildViewById(rootView, id);
      if (reginDeliveryMust == null) {
        break missingId;
      }

      id = R.id.region_delivery_layout;
      LinearLayout regionDeliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (regionDeliveryLayout == null) {
        break missingId;
      }

      id = R.id.region_freight_list_layout;
      ConstraintLayout regionFreightListLayout = ViewBindings.findChildViewById(rootView, id);
      if (regionFreightListLayout == null) {
        break missingId;
      }

      id = R.id.region_freight_txt;
      MaterialTextView regionFreightTxt = ViewBindings.findChildViewById(rootView, id);
      if (regionFreightTxt == null) {
        break missingId;
      }

      id = R.id.region_select;
      ShapeableImageView regionSelect = ViewBindings.findChildViewById(rootView, id);
      if (regionSelect == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // The search is recursive, so views nested inside this scroll view are found by the same
      // root-level lookups as views outside it.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shapeableImageView10;
      ShapeableImageView shapeableImageView10 = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView10 == null) {
        break missingId;
      }

      id = R.id.shapeableImageView11;
      ShapeableImageView shapeableImageView11 = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView11 == null) {
        break missingId;
      }

      id = R.id.shapeableImageView13;
      ShapeableImageView shapeableImageView13 = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView13 == null) {
        break missingId;
      }

      // The same string ordering puts shapeableImageView8 and 9 after 10, 11 and 13. The order in
      // which ids are checked says nothing about where the views sit in the layout.
      id = R.id.shapeableImageView8;
      ShapeableImageView shapeableImageView8 = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView8 == null) {
        break missingId;
      }

      id = R.id.shapeableImageView9;
      ShapeableImageView shapeableImageView9 = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView9 == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.thumbnail_img_rv;
      RecyclerView thumbnailImgRv = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImgRv == null) {
        break missingId;
      }

      id = R.id.view_specs_info_layout;
      LinearLayout viewSpecsInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewSpecsInfoLayout == null) {
        break missingId;
      }

      // Last of the 61 child lookups. Reaching the return below means all 61 were found and
      // non-null.
      id = R.id.view_specs_info_sub_txt;
      MaterialTextView viewSpecsInfoSubTxt = ViewBindings.findChildViewById(rootView, id);
      if (viewSpecsInfoSubTxt == null) {
        break missingId;
      }

      // Reached only when all 61 lookups succeeded. The cast of rootView is the one check not
      // covered by the null tests: a root of any other type throws ClassCastException here, after
      // the full scan.
      return new FragmentProductEditBinding((ConstraintLayout) rootView, backBtn, bigImgRv,
          cancelBtn, classifyLayout, constraintLayout, deliveryLayout, dropImg, dropLayout,
          dropTxt, expressDeliveryLayout, expressDeliveryMust, expressFreightListLayout,
          expressFreightTxt, expressSelect, infoImgRv, leftTitle, linearLayout10, linearLayout11,
          materialTextView54, materialTextView57, materialTextView58, pickUpSelect, priceLayout,
          productCategoryLayout, productCategoryNameTxt, productCategoryRv, productClassifyNameTxt,
          productCodeEt, productCodeLayout, productCodeTv, productPriceEt, productPriceNumTv,
          productSpecsLayout, productSpecsType, productSpecsTypeTxt, productSubtitleEt,
          productSubtitleTv, productTitleEt, productTitleLayout, productTitleNumTv,
          productUnitLayout, productUnitTv, productVolumeEt, productVolumeLayout, productWeightEt,
          productWeightLayout, reginDeliveryMust, regionDeliveryLayout, regionFreightListLayout,
          regionFreightTxt, regionSelect, scrollView, shapeableImageView10, shapeableImageView11,
          shapeableImageView13, shapeableImageView8, shapeableImageView9, submitBtn, thumbnailImgRv,
          viewSpecsInfoLayout, viewSpecsInfoSubTxt);
    }
    // Reached only through a break, so id is the first id whose lookup returned null.
    // getResourceName turns it into a name of the form package:id/entry, ending in id/cancel_btn
    // in the case traced above. It throws Resources.NotFoundException if id is not a valid
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException from bind, so the stack trace points here and
    // the message carries the resolved resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
