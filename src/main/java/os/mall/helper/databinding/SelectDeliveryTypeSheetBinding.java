/*
 * Binds the select_delivery_type_sheet layout to four child views under a ConstraintLayout root: a
 * close image view, a text view, a RecyclerView and a submit button. inflate builds the tree and
 * passes the root to bind, which can also be called on an existing root. bind checks each id in
 * turn and either stores all four views in final fields or throws for the first one missing.
 */
package os.mall.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import os.mall.helper.R;

public final class SelectDeliveryTypeSheetBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final com.google.android.material.imageview.ShapeableImageView closeBtn;

  @androidx.annotation.NonNull
  public final com.google.android.material.textview.MaterialTextView materialTextView22;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton submitBtn;

  /**
   * Private, so bind is the only path to an instance and every field has passed its null check.
   */
  private SelectDeliveryTypeSheetBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull com.google.android.material.imageview.ShapeableImageView closeBtn,
      @androidx.annotation.NonNull com.google.android.material.textview.MaterialTextView materialTextView22,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
      @androidx.annotation.NonNull com.google.android.material.button.MaterialButton submitBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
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
  public static SelectDeliveryTypeSheetBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and the caller must add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SelectDeliveryTypeSheetBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout's root rather than the parent; attaching happens
    // below when requested.
    View root = inflater.inflate(R.layout.select_delivery_type_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SelectDeliveryTypeSheetBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Four lookups run in field order: close_btn, materialTextView22, recycler_view, submit_btn.
    // If recycler_view is missing, two lookups succeed, the third breaks out, and submit_btn is
    // never searched.
    missingId: {
      id = R.id.close_btn;
      com.google.android.material.imageview.ShapeableImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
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

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException here,
      // after the children were found.
      return new SelectDeliveryTypeSheetBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          closeBtn, materialTextView22, recyclerView, submitBtn);
    }
    // Converts id into package:id/name form for the NullPointerException below, so no partial
    // binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
