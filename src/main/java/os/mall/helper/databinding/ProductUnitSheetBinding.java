/*
 * Ties the product_unit_sheet layout to five child views under a ConstraintLayout root: a close
 * image view, a card, a text view, a RecyclerView and a submit button. Callers either use one of
 * the two inflate methods or pass an existing root to bind. Both routes go through bind's id
 * checks, so the fields are set only once every child has been found.
 */
package os.mall.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import os.mall.helper.R;

public final class ProductUnitSheetBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final com.google.android.material.imageview.ShapeableImageView closeBtn;

  @androidx.annotation.NonNull
  public final com.google.android.material.card.MaterialCardView materialCardView5;

  @androidx.annotation.NonNull
  public final com.google.android.material.textview.MaterialTextView materialTextView22;

  /**
   * Only the view reference is stored; this class sets neither an adapter nor a layout manager on
   * it.
   */
  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton submitBtn;

  /**
   * Private, so instances come only from bind, which has already null-checked each argument.
   */
  private ProductUnitSheetBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull com.google.android.material.imageview.ShapeableImageView closeBtn,
      @androidx.annotation.NonNull com.google.android.material.card.MaterialCardView materialCardView5,
      @androidx.annotation.NonNull com.google.android.material.textview.MaterialTextView materialTextView22,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
      @androidx.annotation.NonNull com.google.android.material.button.MaterialButton submitBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.materialCardView5 = materialCardView5;
    this.materialTextView22 = materialTextView22;
    this.recyclerView = recyclerView;
    this.submitBtn = submitBtn;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ProductUnitSheetBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ProductUnitSheetBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind casts and
    // searches. Attaching follows only when asked.
    View root = inflater.inflate(R.layout.product_unit_sheet, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ProductUnitSheetBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Checks follow field order: close_btn, materialCardView5, materialTextView22, recycler_view,
    // submit_btn. If only submit_btn is absent, four lookups succeed, the fifth breaks out, and id
    // holds submit_btn for the message.
    missingId: {
      id = R.id.close_btn;
      com.google.android.material.imageview.ShapeableImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.materialCardView5;
      com.google.android.material.card.MaterialCardView materialCardView5 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView5 == null) {
        break missingId;
      }

      id = R.id.materialTextView22;
      com.google.android.material.textview.MaterialTextView materialTextView22 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView22 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      com.google.android.material.button.MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      return new ProductUnitSheetBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, closeBtn,
          materialCardView5, materialTextView22, recyclerView, submitBtn);
    }
    // Reached only through a break. id holds the failing lookup's id, which getResourceName
    // renders as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as NullPointerException rather than returned as null, so callers never
    // get a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
