/*
 * Wraps the fragment_part_bind layout, exposing its FrameLayout root and four child views as typed
 * final fields. Both inflate overloads end in bind. bind finds each child by id beneath the root
 * and either builds the binding or throws, naming the first view it could not find, so an instance
 * exists only when all lookups succeeded.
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

public final class FragmentPartBindBinding implements ViewBinding {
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

  private FragmentPartBindBinding(@NonNull FrameLayout rootView,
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
  public static FragmentPartBindBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are applied and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root rather than the parent; the
    // parent only supplies layout params, and attaching, which needs a non-null parent, is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_part_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartBindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view so it can be reported.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if both recycler_view and swipe_refresh are absent the
      // exception names recycler_view.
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

      // The cast needs the layout's root to be a FrameLayout, otherwise a ClassCastException is
      // thrown here.
      return new FragmentPartBindBinding((FrameLayout) rootView, productEmptyLayout, productsEmpty,
          recyclerView, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
