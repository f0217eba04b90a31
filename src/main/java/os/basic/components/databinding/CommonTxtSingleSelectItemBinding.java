/*
 * Gives typed access to the common_txt_single_select_item layout: an image view used as a selector
 * and a text view for the label. The inflate overloads build the tree and then call bind. bind
 * resolves the two children in order and returns an instance holding both. The first child that
 * cannot be found ends binding with an exception naming that id. getRoot returns the row's root.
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

public final class CommonTxtSingleSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView itemSelector;

  @NonNull
  public final MaterialTextView itemTxt;

  private CommonTxtSingleSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView itemSelector, @NonNull MaterialTextView itemTxt) {
    this.rootView = rootView;
    this.itemSelector = itemSelector;
    this.itemTxt = itemTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTxtSingleSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTxtSingleSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root proper layout params; the attach step
    // below runs only when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.common_txt_single_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTxtSingleSelectItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.item_selector;
      // The selector is resolved first. If it is missing, the item_txt lookup never runs and the
      // error names item_selector.
      ShapeableImageView itemSelector = ViewBindings.findChildViewById(rootView, id);
      if (itemSelector == null) {
        break missingId;
      }

      id = R.id.item_txt;
      // If the selector was found and this lookup fails, id equals R.id.item_txt when the block
      // exits, so item_txt is the id reported.
      MaterialTextView itemTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemTxt == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root fails with ClassCastException
      // instead of the missing-view message.
      return new CommonTxtSingleSelectItemBinding((ConstraintLayout) rootView, itemSelector,
          itemTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
