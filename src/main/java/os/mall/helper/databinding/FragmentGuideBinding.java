/*
 * Gives typed access to the views of the fragment_guide layout through one public final field per
 * required child view. Both inflate methods end in bind, and bind can also be called directly on a
 * tree that is already inflated. bind looks up all fifteen child ids, passes them to the private
 * constructor, and throws if any one is absent, so a returned binding never holds a null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import os.mall.helper.R;

public final class FragmentGuideBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so the root keeps its ConstraintLayout type for
   * callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText companyNameEt;

  @NonNull
  public final RecyclerView deliveryTypeRv;

  @NonNull
  public final ShapeableImageView enterpriseImg;

  @NonNull
  public final LinearLayout enterpriseLayout;

  @NonNull
  public final ShapeableImageView individualityImg;

  @NonNull
  public final LinearLayout individualityLayout;

  @NonNull
  public final MaterialTextView materialTextView34;

  @NonNull
  public final MaterialTextView materialTextView41;

  @NonNull
  public final MaterialTextView materialTextView42;

  @NonNull
  public final MaterialTextView materialTextView55;

  @NonNull
  public final TextInputEditText merchantNameEt;

  @NonNull
  public final MaterialTextView pageIndex;

  /**
   * Declared as a plain View, so bind accepts whatever widget carries the status_view id in the
   * layout.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final MaterialTextView titleTv;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null and the
   * fields never change afterwards.
   */
  private FragmentGuideBinding(@NonNull ConstraintLayout rootView,
       @NonNull TextInputEditText companyNameEt, @NonNull RecyclerView deliveryTypeRv,
       @NonNull ShapeableImageView enterpriseImg, @NonNull LinearLayout enterpriseLayout,
       @NonNull ShapeableImageView individualityImg, @NonNull LinearLayout individualityLayout,
       @NonNull MaterialTextView materialTextView34, @NonNull MaterialTextView materialTextView41,
       @NonNull MaterialTextView materialTextView42, @NonNull MaterialTextView materialTextView55,
       @NonNull TextInputEditText merchantNameEt, @NonNull MaterialTextView pageIndex,
       @NonNull View statusView, @NonNull MaterialButton submitBtn,
       @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.companyNameEt = companyNameEt;
    this.deliveryTypeRv = deliveryTypeRv;
    this.enterpriseImg = enterpriseImg;
    this.enterpriseLayout = enterpriseLayout;
    this.individualityImg = individualityImg;
    this.individualityLayout = individualityLayout;
    this.materialTextView34 = materialTextView34;
    this.materialTextView41 = materialTextView41;
    this.materialTextView42 = materialTextView42;
    this.materialTextView55 = materialTextView55;
    this.merchantNameEt = merchantNameEt;
    this.pageIndex = pageIndex;
    this.statusView = statusView;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * and the caller must add it to a view tree itself.
   */
  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false for attaching, so it uses parent only to build layout params.
   * When attachToParent is true, addView runs before bind, so the views are already in the parent
   * during the lookups. In that case parent must not be null, because parent.addView would throw a
   * NullPointerException.
   */
  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast at the end throws ClassCastException, and it
   * does so only after every lookup has already succeeded.
   */
  @NonNull
  public static FragmentGuideBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order, so when several views are missing the error names only the first
    // one, for example company_name_et ahead of delivery_type_rv.
    missingId: {
      id = R.id.company_name_et;
      // The search covers the views below rootView, so an id that exists only on the root itself
      // is not found here.
      TextInputEditText companyNameEt = ViewBindings.findChildViewById(rootView, id);
      if (companyNameEt == null) {
        break missingId;
      }

      id = R.id.delivery_type_rv;
      RecyclerView deliveryTypeRv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypeRv == null) {
        break missingId;
      }

      id = R.id.enterprise_img;
      ShapeableImageView enterpriseImg = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseImg == null) {
        break missingId;
      }

      id = R.id.enterprise_layout;
      LinearLayout enterpriseLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseLayout == null) {
        break missingId;
      }

      id = R.id.individuality_img;
      ShapeableImageView individualityImg = ViewBindings.findChildViewById(rootView, id);
      if (individualityImg == null) {
        break missingId;
      }

      id = R.id.individuality_layout;
      LinearLayout individualityLayout = ViewBindings.findChildViewById(rootView, id);
      if (individualityLayout == null) {
        break missingId;
      }

      id = R.id.materialTextView34;
      MaterialTextView materialTextView34 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView34 == null) {
        break missingId;
      }

      id = R.id.materialTextView41;
      MaterialTextView materialTextView41 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView41 == null) {
        break missingId;
      }

      id = R.id.materialTextView42;
      MaterialTextView materialTextView42 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView42 == null) {
        break missingId;
      }

      id = R.id.materialTextView55;
      MaterialTextView materialTextView55 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView55 == null) {
        break missingId;
      }

      id = R.id.merchant_name_et;
      TextInputEditText merchantNameEt = ViewBindings.findChildViewById(rootView, id);
      if (merchantNameEt == null) {
        break missingId;
      }

      id = R.id.page_index;
      MaterialTextView pageIndex = ViewBindings.findChildViewById(rootView, id);
      if (pageIndex == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block, so every local here is non-null.
      return new FragmentGuideBinding((ConstraintLayout) rootView, companyNameEt, deliveryTypeRv,
          enterpriseImg, enterpriseLayout, individualityImg, individualityLayout,
          materialTextView34, materialTextView41, materialTextView42, materialTextView55,
          merchantNameEt, pageIndex, statusView, submitBtn, titleTv);
    }
    // Turns the numeric id into its full name, for example os.mall.helper:id/title_tv when only
    // title_tv is absent, so the message names the view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is undone before throwing, so a root that inflate already added to its parent stays
    // attached there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
