/*
 * Gives typed access to the fragment_verify layout's ConstraintLayout root and its three children:
 * an empty-state LinearLayout, a RecyclerView and a SwipeRefreshLayout. inflate creates the tree
 * and hands it to bind. bind checks the three ids in a fixed order and constructs the object only
 * if none is missing; the first missing one aborts with an exception carrying its resource name.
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

public final class FragmentVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout listEmptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swiperRefresh;

  /**
   * Private, so every instance has passed bind's null checks and all public fields are non-null.
   */
  private FragmentVerifyBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root matching layout params without attaching it;
    // attaching waits for the explicit addView.
    View root = inflater.inflate(R.layout.fragment_verify, parent, false);
    // True requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyBinding bind(@NonNull View rootView) {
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

      id = R.id.swiper_refresh;
      SwipeRefreshLayout swiperRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperRefresh == null) {
        break missingId;
      }

      return new FragmentVerifyBinding((ConstraintLayout) rootView, listEmptyLayout, recyclerView,
          swiperRefresh);
    }
    // Example: if list_empty_layout is missing, the first break fires with id still
    // R.id.list_empty_layout, and neither later lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
