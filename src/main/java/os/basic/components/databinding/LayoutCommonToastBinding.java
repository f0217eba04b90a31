/*
 * Binds the layout_common_toast layout, whose LinearLayout root doubles as the container and holds
 * one text view for the message. bind exposes the root twice, as rootView and lytContainer. It
 * requires the tv_msg child and throws with its resource name when that child is absent.
 */
package os.basic.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import os.basic.components.R;

public final class LayoutCommonToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object getRoot returns. Any change made through either reference affects the one
   * view.
   */
  @NonNull
  public final LinearLayout lytContainer;

  @NonNull
  public final MaterialTextView tvMsg;

  private LayoutCommonToastBinding(@NonNull LinearLayout rootView,
                                   @NonNull LinearLayout lytContainer,
                                   @NonNull MaterialTextView tvMsg) {
    this.rootView = rootView;
    this.lytContainer = lytContainer;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonToastBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any lookup, so a root of another class fails with ClassCastException
   * ahead of the tv_msg check. The container is not searched for by ID, because findChildViewById
   * only examines descendants and could never return the root.
   */
  @NonNull
  public static LayoutCommonToastBinding bind(@NonNull View rootView) {
    // The root layout itself serves as the container.
    LinearLayout lytContainer = (LinearLayout) rootView;

    int id;
    missingId: {
      // Only one child is required. The single break target keeps the same reporting path as the
      // multi-child bindings.
      id = R.id.tv_msg;
      MaterialTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // rootView is cast again here; both casts must succeed for the same object, so rootView and
      // lytContainer are identical.
      return new LayoutCommonToastBinding((LinearLayout) rootView, lytContainer, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
