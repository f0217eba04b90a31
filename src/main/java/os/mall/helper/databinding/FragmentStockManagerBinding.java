/*
 * Collects sixteen typed view references from the fragment_stock_manager layout under a
 * ConstraintLayout root, among them image views, text views, a card, a button, linear layouts, a
 * RecyclerView and a SwipeRefreshLayout. Callers either inflate, which builds the tree and then
 * calls bind, or call bind on an existing tree. bind looks up each id in a fixed sequence,
 * carrying the current id in one local variable. It constructs the object only after every lookup
 * succeeds; the first failure throws with that id's resource name.
 */
package os.mall.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import os.mall.helper.R;

public final class FragmentStockManagerBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot. It is the cast argument bind receives, so it is the
   * whole inflated tree, not the inner constraintLayout field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView backBtn;

  @NonNull
  public final MaterialTextView bindBtn;

  /**
   * A separate ConstraintLayout found below the root by its own id, distinct from rootView, which
   * is held separately.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MaterialTextView leftTitle;

  @NonNull
  public final MaterialCardView materialCardView7;

  @NonNull
  public final MaterialTextView materialTextView36;

  @NonNull
  public final LinearLayout productsEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeableImageView remindFreezeImg;

  @NonNull
  public final ShapeableImageView selectAllBtn;

  @NonNull
  public final LinearLayout selectAllLayout;

  @NonNull
  public final ShapeableImageView shapeableImageView4;

  @NonNull
  public final MaterialTextView storeName;

  @NonNull
  public final LinearLayout storeSelectLayout;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final SwipeRefreshLayout swiperRefresh;

  /**
   * Private, so every instance comes from bind after all sixteen null checks. Arguments are
   * matched by position, and several share a type (four MaterialTextView, four ShapeableImageView,
   * three LinearLayout), so a swapped pair still compiles. Keep the field, parameter, lookup and
   * call order aligned.
   */
  private FragmentStockManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView backBtn, @NonNull MaterialTextView bindBtn,
      @NonNull ConstraintLayout constraintLayout, @NonNull MaterialTextView leftTitle,
      @NonNull MaterialCardView materialCardView7, @NonNull MaterialTextView materialTextView36,
      @NonNull LinearLayout productsEmpty, @NonNull RecyclerView recyclerView,
      @NonNull ShapeableImageView remindFreezeImg, @NonNull ShapeableImageView selectAllBtn,
      @NonNull LinearLayout selectAllLayout, @NonNull ShapeableImageView shapeableImageView4,
      @NonNull MaterialTextView storeName, @NonNull LinearLayout storeSelectLayout,
      @NonNull MaterialButton submitBtn, @NonNull SwipeRefreshLayout swiperRefresh) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bindBtn = bindBtn;
    this.constraintLayout = constraintLayout;
    this.leftTitle = leftTitle;
    this.materialCardView7 = materialCardView7;
    this.materialTextView36 = materialTextView36;
    this.productsEmpty = productsEmpty;
    this.recyclerView = recyclerView;
    this.remindFreezeImg = remindFreezeImg;
    this.selectAllBtn = selectAllBtn;
    this.selectAllLayout = selectAllLayout;
    this.shapeableImageView4 = shapeableImageView4;
    this.storeName = storeName;
    this.storeSelectLayout = storeSelectLayout;
    this.submitBtn = submitBtn;
    this.swiperRefresh = swiperRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root gets no parent layout params.
   */
  @NonNull
  public static FragmentStockManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.fragment_stock_manager, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so the returned fields reference the views now inside parent.
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere, as long as every id below exists in it and the root is a
   * ConstraintLayout.
   */
  @NonNull
  public static FragmentStockManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step records its id before looking it up, so when a lookup returns null the break
      // leaves id naming that view.
      id = R.id.back_btn;
      ShapeableImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bind_btn;
      MaterialTextView bindBtn = ViewBindings.findChildViewById(rootView, id);
      if (bindBtn == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.left_title;
      MaterialTextView leftTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.materialCardView7;
      MaterialCardView materialCardView7 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView7 == null) {
        break missingId;
      }

      id = R.id.materialTextView36;
      MaterialTextView materialTextView36 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView36 == null) {
        break missingId;
      }

      id = R.id.products_empty;
      LinearLayout productsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (productsEmpty == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.remind_freeze_img;
      ShapeableImageView remindFreezeImg = ViewBindings.findChildViewById(rootView, id);
      if (remindFreezeImg == null) {
        break missingId;
      }

      id = R.id.select_all_btn;
      ShapeableImageView selectAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectAllBtn == null) {
        break missingId;
      }

      id = R.id.select_all_layout;
      LinearLayout selectAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAllLayout == null) {
        break missingId;
      }

      id = R.id.shapeableImageView4;
      ShapeableImageView shapeableImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView4 == null) {
        break missingId;
      }

      id = R.id.store_name;
      MaterialTextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.store_select_layout;
      LinearLayout storeSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeSelectLayout == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.swiper_refresh;
      SwipeRefreshLayout swiperRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperRefresh == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups return non-null, so every public field is set and
      // non-null.
      return new FragmentStockManagerBinding((ConstraintLayout) rootView, backBtn, bindBtn,
          constraintLayout, leftTitle, materialCardView7, materialTextView36, productsEmpty,
          recyclerView, remindFreezeImg, selectAllBtn, selectAllLayout, shapeableImageView4,
          storeName, storeSelectLayout, submitBtn, swiperRefresh);
    }
    // Example: if the first thirteen lookups succeed and store_select_layout is missing, id holds
    // R.id.store_select_layout and the message carries its full resource name; the lookups after
    // it never run.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
