/*
 * Wraps one inflated packet_rab_item layout, a ConstraintLayout root holding a single required
 * TextView, logisticsBtn. inflate builds the tree and hands the root to bind. bind finds
 * logistics_btn and constructs the binding, or throws a NullPointerException naming logistics_btn
 * if it is absent.
 */
package os.basic.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.basic.components.R;

public final class PacketRabItemBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final TextView logisticsBtn;

  private PacketRabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView logisticsBtn) {
    this.rootView = rootView;
    this.logisticsBtn = logisticsBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PacketRabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PacketRabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is this layout's root. The parent, if any,
    // sets the layout params, and the addView below does any attaching, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.packet_rab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PacketRabItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.logistics_btn;
      TextView logisticsBtn = ViewBindings.findChildViewById(rootView, id);
      if (logisticsBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new PacketRabItemBinding((ConstraintLayout) rootView, logisticsBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
