/*
 * Binds the repair price differences layout: its root plus an image view, a title text, a card, a
 * RecyclerView and a submit button. inflate passes the inflated root to bind, which looks up six
 * ids in order. It stops at the first one missing and reports it by resource name in a
 * NullPointerException. Only when all six are found is the private constructor called, so every
 * public field of a returned binding is set.
 */
package os.mall.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import os.mall.helper.R;

public final class FragmentRepairPriceDifferencesFrgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView backBtn;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MaterialTextView leftTitle;

  @NonNull
  public final MaterialCardView materialCardView5;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton submitBtn;

  private FragmentRepairPriceDifferencesFrgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView backBtn, @NonNull ConstraintLayout constraintLayout,
      @NonNull MaterialTextView leftTitle, @NonNull MaterialCardView materialCardView5,
      @NonNull RecyclerView recyclerView, @NonNull MaterialButton submitBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.constraintLayout = constraintLayout;
    this.leftTitle = leftTitle;
    this.materialCardView5 = materialCardView5;
    this.recyclerView = recyclerView;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRepairPriceDifferencesFrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRepairPriceDifferencesFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build suitable layout params. Attaching is
    // done below so the method still binds the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_repair_price_differences_frg, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException, before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRepairPriceDifferencesFrgBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order here fixes which id is reported. For example, with back_btn present and
      // left_title missing, id holds left_title when the block is left.
      id = R.id.back_btn;
      ShapeableImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // This view is looked up under rootView and stored apart from it; the root is always held in
      // the private rootView field.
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

      id = R.id.materialCardView5;
      MaterialCardView materialCardView5 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView5 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // Every reference is non-null at this point, but the root cast can still throw
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentRepairPriceDifferencesFrgBinding((ConstraintLayout) rootView, backBtn,
          constraintLayout, leftTitle, materialCardView5, recyclerView, submitBtn);
    }
    // id still holds the lookup that failed, because no later assignment ran after the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
