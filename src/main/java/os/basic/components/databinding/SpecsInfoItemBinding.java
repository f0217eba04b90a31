/*
 * Wraps the specs_info_item layout, a ConstraintLayout root with flow_layout, product_name and
 * specs_title children, in typed final fields. inflate creates the tree and hands it to bind, and
 * bind may also be called directly on a tree inflated elsewhere. Either way, a binding exists only
 * once all three children have been found, so no field is ever null.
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

import com.google.android.material.textview.MaterialTextView;

import os.basic.components.R;
import os.basic.components.custom.FlowLayout;

public final class SpecsInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final MaterialTextView productName;

  @NonNull
  public final MaterialTextView specsTitle;

  private SpecsInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout flowLayout, @NonNull MaterialTextView productName,
      @NonNull MaterialTextView specsTitle) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.productName = productName;
    this.specsTitle = specsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecsInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the returned root has no
    // layout parameters until a container assigns them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecsInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.specs_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecsInfoItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.flow_layout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.product_name;
      MaterialTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.specs_title;
      MaterialTextView specsTitle = ViewBindings.findChildViewById(rootView, id);
      if (specsTitle == null) {
        break missingId;
      }

      return new SpecsInfoItemBinding((ConstraintLayout) rootView, flowLayout, productName,
          specsTitle);
    }
    // Reached only after a break, with id still holding whichever of the three ids was not found.
    // getResourceName turns that id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
