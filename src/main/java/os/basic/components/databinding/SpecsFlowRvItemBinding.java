/*
 * Inflates the specs_flow_rv_item layout and exposes its bind_btn and specs_title text views and
 * its flow_layout FlowLayout as public final fields, next to the ConstraintLayout root that
 * getRoot returns. Both inflate overloads funnel into bind. bind checks that every required child
 * exists under the root before constructing the binding, so the fields are set once and never
 * change afterwards.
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

public final class SpecsFlowRvItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView bindBtn;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final MaterialTextView specsTitle;

  private SpecsFlowRvItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView bindBtn, @NonNull FlowLayout flowLayout,
      @NonNull MaterialTextView specsTitle) {
    this.rootView = rootView;
    this.bindBtn = bindBtn;
    this.flowLayout = flowLayout;
    this.specsTitle = specsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecsFlowRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecsFlowRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for the root from the
    // parent's type without adding it. Adding happens below only when asked, and a null parent
    // with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.specs_flow_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecsFlowRvItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bind_btn;
      MaterialTextView bindBtn = ViewBindings.findChildViewById(rootView, id);
      if (bindBtn == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      // The lookup result is assigned straight to FlowLayout, so a view with this id but of
      // another class fails with a ClassCastException rather than taking the missing-view path.
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.specs_title;
      MaterialTextView specsTitle = ViewBindings.findChildViewById(rootView, id);
      if (specsTitle == null) {
        break missingId;
      }

      return new SpecsFlowRvItemBinding((ConstraintLayout) rootView, bindBtn, flowLayout,
          specsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
