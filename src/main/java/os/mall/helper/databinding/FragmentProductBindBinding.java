/*
 * Wraps the fragment_product_bind layout, exposing its ConstraintLayout root and thirteen
 * descendant views as typed final fields, including a TabLayout, a ViewPager2, two MaterialButtons
 * and a MaterialCardView. inflate builds the view tree from the layout resource and passes its
 * root to bind; bind can also be called on a view inflated elsewhere. bind resolves the fields by
 * id in a fixed order and returns a binding only when every one is present; otherwise it throws,
 * naming the first missing id.
 */
package os.mall.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import os.mall.helper.R;

public final class FragmentProductBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView backBtn;

  @NonNull
  public final MaterialButton bulkBindBtn;

  /**
   * Typed MaterialTextView, and bind looks up bulk_operation_btn with that type, so the layout
   * must declare a MaterialTextView or subclass there.
   */
  @NonNull
  public final MaterialTextView bulkOperationBtn;

  @NonNull
  public final MaterialButton bulkUnbindBtn;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MaterialTextView leftTitle;

  @NonNull
  public final ShapeableImageView selectAllBtn;

  @NonNull
  public final MaterialCardView selectAllLayout;

  @NonNull
  public final ShapeableImageView shapeableImageView4;

  @NonNull
  public final MaterialTextView storeName;

  @NonNull
  public final LinearLayout storeSelectLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so bind is the only way to obtain an instance; it stores the fourteen views exactly
   * as bind found them.
   */
  private FragmentProductBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView backBtn, @NonNull MaterialButton bulkBindBtn,
      @NonNull MaterialTextView bulkOperationBtn, @NonNull MaterialButton bulkUnbindBtn,
      @NonNull ConstraintLayout constraintLayout, @NonNull MaterialTextView leftTitle,
      @NonNull ShapeableImageView selectAllBtn, @NonNull MaterialCardView selectAllLayout,
      @NonNull ShapeableImageView shapeableImageView4, @NonNull MaterialTextView storeName,
      @NonNull LinearLayout storeSelectLayout, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bulkBindBtn = bulkBindBtn;
    this.bulkOperationBtn = bulkOperationBtn;
    this.bulkUnbindBtn = bulkUnbindBtn;
    this.constraintLayout = constraintLayout;
    this.leftTitle = leftTitle;
    this.selectAllBtn = selectAllBtn;
    this.selectAllLayout = selectAllLayout;
    this.shapeableImageView4 = shapeableImageView4;
    this.storeName = storeName;
    this.storeSelectLayout = storeSelectLayout;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductBindBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, which is what bind expects;
    // passing true would return the parent, and bind would then search from the parent instead.
    View root = inflater.inflate(R.layout.fragment_product_bind, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it; the
    // returned binding is the same whether attached or not.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductBindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view so it can be reported.
    int id;
    missingId: {
      // Lookups follow this fixed order. If, for instance, tab_layout and view_pager2 are both
      // absent, only tab_layout is reported because the block is left at the first miss.
      id = R.id.back_btn;
      ShapeableImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bulk_bind_btn;
      MaterialButton bulkBindBtn = ViewBindings.findChildViewById(rootView, id);
      if (bulkBindBtn == null) {
        break missingId;
      }

      id = R.id.bulk_operation_btn;
      MaterialTextView bulkOperationBtn = ViewBindings.findChildViewById(rootView, id);
      if (bulkOperationBtn == null) {
        break missingId;
      }

      id = R.id.bulk_unbind_btn;
      MaterialButton bulkUnbindBtn = ViewBindings.findChildViewById(rootView, id);
      if (bulkUnbindBtn == null) {
        break missingId;
      }

      // This constraintLayout is a descendant with that id, not rootView; the helper searches only
      // below the root, so the root's own id never satisfies this lookup.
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

      id = R.id.select_all_btn;
      ShapeableImageView selectAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectAllBtn == null) {
        break missingId;
      }

      id = R.id.select_all_layout;
      MaterialCardView selectAllLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The last lookup; passing it means all thirteen child views exist beneath rootView.
      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; a different root
      // class throws ClassCastException here even though every child was found.
      return new FragmentProductBindBinding((ConstraintLayout) rootView, backBtn, bulkBindBtn,
          bulkOperationBtn, bulkUnbindBtn, constraintLayout, leftTitle, selectAllBtn,
          selectAllLayout, shapeableImageView4, storeName, storeSelectLayout, tabLayout,
          viewPager2);
    }
    // getResourceName renders the missing id in package:type/entry form, e.g. one ending in
    // id/view_pager2, and the NullPointerException carries it in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
