/*
 * Gives typed access to the cancel_dispatch_reason_item layout: an image view for the selector and
 * a text view for the reason. inflate builds the tree and hands it to bind. bind looks up the two
 * children in a fixed order and builds the instance only if both are present. On the first missing
 * view, bind leaves the block and throws with that view's resource name.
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

public final class CancelDispatchReasonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView reasonSelector;

  @NonNull
  public final MaterialTextView reasonTxt;

  private CancelDispatchReasonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView reasonSelector, @NonNull MaterialTextView reasonTxt) {
    this.rootView = rootView;
    this.reasonSelector = reasonSelector;
    this.reasonTxt = reasonTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelDispatchReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelDispatchReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to resolve layout params; the layout is attached only
    // when attachToParent is true, and a null parent in that case makes addView fail.
    View root = inflater.inflate(R.layout.cancel_dispatch_reason_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelDispatchReasonItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.reason_selector;
      // The selector is checked first, so when both views are missing the error names
      // reason_selector and the lookup for reason_txt never runs.
      ShapeableImageView reasonSelector = ViewBindings.findChildViewById(rootView, id);
      if (reasonSelector == null) {
        break missingId;
      }

      // id is reassigned before each lookup. If reason_selector is found but reason_txt is absent,
      // id holds R.id.reason_txt when the block is left, and that is the name reported.
      id = R.id.reason_txt;
      MaterialTextView reasonTxt = ViewBindings.findChildViewById(rootView, id);
      if (reasonTxt == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new CancelDispatchReasonItemBinding((ConstraintLayout) rootView, reasonSelector,
          reasonTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
