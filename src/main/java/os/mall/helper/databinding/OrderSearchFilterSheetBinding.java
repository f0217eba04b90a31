/*
 * Binds R.layout.order_search_filter_sheet to five required children under a ConstraintLayout
 * root: close_btn, materialCardView5, materialTextView22, recycler_view and submit_btn. inflate
 * builds the tree, optionally adds it to a parent, and passes it to bind. bind checks the ids in
 * that order and throws a NullPointerException if any is absent, so a binding exists only when all
 * five were found.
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

public final class OrderSearchFilterSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView closeBtn;

  @NonNull
  public final MaterialCardView materialCardView5;

  @NonNull
  public final MaterialTextView materialTextView22;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton submitBtn;

  private OrderSearchFilterSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView closeBtn, @NonNull MaterialCardView materialCardView5,
      @NonNull MaterialTextView materialTextView22, @NonNull RecyclerView recyclerView,
      @NonNull MaterialButton submitBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.materialCardView5 = materialCardView5;
    this.materialTextView22 = materialTextView22;
    this.recyclerView = recyclerView;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSearchFilterSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSearchFilterSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the value handed to bind. parent, when given, only supplies
    // layout params here, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.order_search_filter_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSearchFilterSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the
    // block and is reported by its resource name.
    int id;
    // id lives outside the block so the failure path can read it. If recycler_view and submit_btn
    // were both missing, the break at recycler_view means only recycler_view is named in the
    // message.
    missingId: {
      id = R.id.close_btn;
      ShapeableImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.materialCardView5;
      MaterialCardView materialCardView5 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView5 == null) {
        break missingId;
      }

      id = R.id.materialTextView22;
      MaterialTextView materialTextView22 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView22 == null) {
        break missingId;
      }

      // recycler_view and materialTextView22 are also ids in other layouts of this package. The
      // lookup is confined to this root, so the views of other sheets are not picked up.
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

      // The cast throws a ClassCastException if the root element is not a ConstraintLayout, even
      // when all five children were found.
      return new OrderSearchFilterSheetBinding((ConstraintLayout) rootView, closeBtn,
          materialCardView5, materialTextView22, recyclerView, submitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
