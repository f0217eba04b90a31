/*
 * Wraps one inflated order_top_bar_layout, a ConstraintLayout root with six required child views,
 * one of which is a nested ConstraintLayout. inflate builds the tree and passes its root to bind,
 * and bind finds each view in a fixed order before it constructs the binding. If any view is
 * absent, bind throws a NullPointerException naming the first one missing, so a returned binding
 * always has all six fields set.
 */
package os.basic.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import os.basic.components.R;

public final class OrderTopBarLayoutBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ShapeableImageView backBtn;

  /**
   * A ConstraintLayout nested inside the root ConstraintLayout. It is a separate view from
   * rootView and is found by id like the others.
   */
  @NonNull public final ConstraintLayout backLayout;

  @NonNull public final MaterialTextView leftTitle;

  @NonNull public final LinearLayout linearLayout5;

  @NonNull public final MaterialTextView middleTitle;

  @NonNull public final ShapeableImageView middleTitleIcon;

  private OrderTopBarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView backBtn, @NonNull ConstraintLayout backLayout,
      @NonNull MaterialTextView leftTitle, @NonNull LinearLayout linearLayout5,
      @NonNull MaterialTextView middleTitle, @NonNull ShapeableImageView middleTitleIcon) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.backLayout = backLayout;
    this.leftTitle = leftTitle;
    this.linearLayout5 = linearLayout5;
    this.middleTitle = middleTitle;
    this.middleTitleIcon = middleTitleIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderTopBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTopBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the result is this layout's root. When a parent is given,
    // it only supplies layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.order_top_bar_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderTopBarLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // id is assigned before each search, so a failed check leaves it naming the missing view.
      // back_btn is checked first, so if it and middle_title_icon are both absent the error names
      // back_btn.
      id = R.id.back_btn;
      ShapeableImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.back_layout;
      ConstraintLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.left_title;
      MaterialTextView leftTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.middle_title;
      MaterialTextView middleTitle = ViewBindings.findChildViewById(rootView, id);
      if (middleTitle == null) {
        break missingId;
      }

      id = R.id.middle_title_icon;
      ShapeableImageView middleTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (middleTitleIcon == null) {
        break missingId;
      }

      return new OrderTopBarLayoutBinding((ConstraintLayout) rootView, backBtn, backLayout,
          leftTitle, linearLayout5, middleTitle, middleTitleIcon);
    }
    // For example, a missing left_title yields the message Missing required view with ID:
    // <package>:id/left_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
