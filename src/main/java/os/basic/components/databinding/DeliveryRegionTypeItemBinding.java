/*
 * Gives typed access to the delivery_region_type_item layout: an image view named dadaSelector and
 * a text view for the delivery type. The inflate overloads build the tree and call bind. bind
 * looks up both children in order and builds the instance only when both are found. getRoot
 * returns the root that was bound.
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

public final class DeliveryRegionTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView dadaSelector;

  @NonNull
  public final MaterialTextView deliveryTypeTxt;

  private DeliveryRegionTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView dadaSelector, @NonNull MaterialTextView deliveryTypeTxt) {
    this.rootView = rootView;
    this.dadaSelector = dadaSelector;
    this.deliveryTypeTxt = deliveryTypeTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryRegionTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryRegionTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params but is not attached by the inflater; attaching
    // follows only on request, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.delivery_region_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryRegionTypeItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.dada_selector;
      // dada_selector is resolved first, so when both views are missing the error names
      // dada_selector only.
      ShapeableImageView dadaSelector = ViewBindings.findChildViewById(rootView, id);
      if (dadaSelector == null) {
        break missingId;
      }

      id = R.id.delivery_type_txt;
      // Reaching this lookup means the selector exists. If it fails, id is R.id.delivery_type_txt
      // when the block is left, and that is the id reported.
      MaterialTextView deliveryTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypeTxt == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new DeliveryRegionTypeItemBinding((ConstraintLayout) rootView, dadaSelector,
          deliveryTypeTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
