/*
 * Binds the order_info_desc_item layout, a ConstraintLayout holding a key and value text pair, a
 * copy button and an inner ConstraintLayout. Both inflate overloads route through bind. bind finds
 * the four children in a fixed order and either builds the holder or throws a NullPointerException
 * naming the first one absent.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import os.basic.components.R;

public final class OrderInfoDescItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton copyBtn;

  /**
   * copyLayout is its own ConstraintLayout, separate from the private root of the same type.
   */
  @NonNull
  public final ConstraintLayout copyLayout;

  @NonNull
  public final MaterialTextView descKey;

  @NonNull
  public final MaterialTextView descValue;

  private OrderInfoDescItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton copyBtn, @NonNull ConstraintLayout copyLayout,
      @NonNull MaterialTextView descKey, @NonNull MaterialTextView descValue) {
    this.rootView = rootView;
    this.copyBtn = copyBtn;
    this.copyLayout = copyLayout;
    this.descKey = descKey;
    this.descValue = descValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderInfoDescItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderInfoDescItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent separately below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.order_info_desc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderInfoDescItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search. If desc_key is absent, copy_btn and copy_layout pass and id is
    // R.id.desc_key at the break.
    missingId: {
      id = R.id.copy_btn;
      MaterialButton copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.copy_layout;
      ConstraintLayout copyLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyLayout == null) {
        break missingId;
      }

      id = R.id.desc_key;
      MaterialTextView descKey = ViewBindings.findChildViewById(rootView, id);
      if (descKey == null) {
        break missingId;
      }

      id = R.id.desc_value;
      MaterialTextView descValue = ViewBindings.findChildViewById(rootView, id);
      if (descValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for the cast to succeed.
      return new OrderInfoDescItemBinding((ConstraintLayout) rootView, copyBtn, copyLayout, descKey,
          descValue);
    }
    // Reached only through a break, so id names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
