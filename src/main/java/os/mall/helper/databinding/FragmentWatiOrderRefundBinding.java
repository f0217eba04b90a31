/*
 * Gives typed access to the fragment_wati_order_refund layout's ConstraintLayout root and its
 * three children: an empty-state LinearLayout, a RecyclerView and a SwipeRefreshLayout. inflate
 * builds the tree and passes it to bind. bind searches for the three ids in a fixed order and
 * constructs the object only when all are found; the first one missing ends the search with an
 * exception naming it.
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

public final class FragmentWatiOrderRefundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout listEmptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swiperRefresh;

  /**
   * Private, so instances come only from bind. Arguments are stored as given, so bind's checks are
   * what keep the fields non-null.
   */
  private FragmentWatiOrderRefundBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentWatiOrderRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatiOrderRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; the explicit addView below does any
    // attaching.
    View root = inflater.inflate(R.layout.fragment_wati_order_refund, parent, false);
    // When true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatiOrderRefundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.list_empty_layout;
      LinearLayout listEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (listEmptyLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Last check; a null here still leaves id set to this view's id for the message below.
      id = R.id.swiper_refresh;
      SwipeRefreshLayout swiperRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperRefresh == null) {
        break missingId;
      }

      return new FragmentWatiOrderRefundBinding((ConstraintLayout) rootView, listEmptyLayout,
          recyclerView, swiperRefresh);
    }
    // Example: if recycler_view is missing, id holds R.id.recycler_view, swiper_refresh is never
    // looked up and the message names recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
