/*
 * Holds typed references to four child views of the fragment_un_bind layout, whose root is a
 * FrameLayout: a LinearLayout, a ShapeableImageView, a RecyclerView and a SwipeRefreshLayout.
 * inflate builds the tree and passes it to bind. bind looks up each id in order and builds the
 * object only when all four are found, otherwise throwing with the first missing id's name.
 */
package os.mall.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import os.mall.helper.R;

public final class FragmentUnBindBinding implements ViewBinding {
  /**
   * Typed FrameLayout, so getRoot returns a FrameLayout and bind's cast fails with
   * ClassCastException for a root of another class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout productEmptyLayout;

  @NonNull
  public final ShapeableImageView productsEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentUnBindBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout productEmptyLayout, @NonNull ShapeableImageView productsEmpty,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.productEmptyLayout = productEmptyLayout;
    this.productsEmpty = productsEmpty;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attaching happens below when
    // requested.
    View root = inflater.inflate(R.layout.fragment_un_bind, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnBindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a null result leaves id naming the missing view.
      id = R.id.product_empty_layout;
      LinearLayout productEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (productEmptyLayout == null) {
        break missingId;
      }

      id = R.id.products_empty;
      ShapeableImageView productsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (productsEmpty == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new FragmentUnBindBinding((FrameLayout) rootView, productEmptyLayout, productsEmpty,
          recyclerView, swipeRefresh);
    }
    // Example: if product_empty_layout is found but products_empty is not, id holds
    // R.id.products_empty, the remaining lookups are skipped and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
