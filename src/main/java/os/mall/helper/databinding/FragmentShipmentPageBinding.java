/*
 * Binds the shipment page layout's root to three children: a LinearLayout, a RecyclerView and a
 * SwipeRefreshLayout. Creation goes through bind, which fails with a NullPointerException naming
 * the first absent id. Callers therefore get either all three references or none.
 */
package os.mall.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.mall.helper.R;

public final class FragmentShipmentPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout listEmptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swiperRefresh;

  private FragmentShipmentPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout listEmptyLayout, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swiperRefresh) {
    this.rootView = rootView;
    this.listEmptyLayout = listEmptyLayout;
    this.recyclerView = recyclerView;
    this.swiperRefresh = swiperRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShipmentPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShipmentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the layout params here; it is not attached at this step.
    View root = inflater.inflate(R.layout.fragment_shipment_page, parent, false);
    // parent must be non-null when this is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShipmentPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.list_empty_layout;
      LinearLayout listEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (listEmptyLayout == null) {
        break missingId;
      }

      // The recycler_view id is also used by the repair price differences binding. Each binding
      // looks it up only under its own root, so the two do not clash.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swiper_refresh;
      // Typed SwipeRefreshLayout, so a view of a different class under swiper_refresh throws
      // ClassCastException at this assignment.
      SwipeRefreshLayout swiperRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperRefresh == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all three lookups have passed.
      return new FragmentShipmentPageBinding((ConstraintLayout) rootView, listEmptyLayout,
          recyclerView, swiperRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
