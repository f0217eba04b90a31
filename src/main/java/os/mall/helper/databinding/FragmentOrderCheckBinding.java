/*
 * Binds the order-check layout to typed fields. inflate yields the root and passes it to bind.
 * bind looks up list_empty_layout, recycler_view and swiper_refresh in that order and builds the
 * binding, or throws a NullPointerException naming the first one it could not find.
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

/**
 * Holds the views of R.layout.fragment_order_check, whose root is a ConstraintLayout. All
 * three views are required.
 */
public final class FragmentOrderCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout listEmptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swiperRefresh;

  private FragmentOrderCheckBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentOrderCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the layout root; attaching to a non-null parent
    // happens afterwards when requested.
    View root = inflater.inflate(R.layout.fragment_order_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Tried first, so it is the id reported when several of the three are missing.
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

      id = R.id.swiper_refresh;
      // Assignment casts the found view to SwipeRefreshLayout, so a view of another type under
      // this id throws ClassCastException.
      SwipeRefreshLayout swiperRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperRefresh == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast.
      return new FragmentOrderCheckBinding((ConstraintLayout) rootView, listEmptyLayout,
          recyclerView, swiperRefresh);
    }
    // Resolves the failing id, still held in id, to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
