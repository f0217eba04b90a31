/*
 * Wraps the delivery_type_support_item layout so callers reach its views through typed fields
 * instead of repeated ID lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind finds the two required children by ID and stores them, with the ConstraintLayout root, in
 * final fields. getRoot returns that root for adding to a screen or list.
 */
package os.basic.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import os.basic.components.R;

public final class DeliveryTypeSupportItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView deliveryName;

  @NonNull
  public final ShapeableImageView deliverySelect;

  private DeliveryTypeSupportItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView deliveryName, @NonNull ShapeableImageView deliverySelect) {
    this.rootView = rootView;
    this.deliveryName = deliveryName;
    this.deliverySelect = deliverySelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryTypeSupportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryTypeSupportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false even when attaching, so parent only
    // supplies layout parameters. The view is then added by hand, which means parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.delivery_type_support_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryTypeSupportItemBinding bind(@NonNull View rootView) {
    // id holds the ID of the first child view that could not be found.
    int id;
    // Each lookup assigns id before searching, so a break leaves id naming the missing view. For
    // example, if delivery_name is found but delivery_select is not, the second break fires and
    // the exception names delivery_select.
    missingId: {
      id = R.id.delivery_name;
      MaterialTextView deliveryName = ViewBindings.findChildViewById(rootView, id);
      if (deliveryName == null) {
        break missingId;
      }

      id = R.id.delivery_select;
      ShapeableImageView deliverySelect = ViewBindings.findChildViewById(rootView, id);
      if (deliverySelect == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of any other type fails
      // here with a ClassCastException.
      return new DeliveryTypeSupportItemBinding((ConstraintLayout) rootView, deliveryName,
          deliverySelect);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the exception
    // message can name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
