/*
 * Binds the fragment_bind layout, whose root is a FrameLayout rather than the ConstraintLayout
 * used by the other bindings here. The same path applies: inflate creates the tree and optionally
 * attaches it. bind then resolves four children by id and constructs the binding only when all are
 * present. Otherwise it throws a NullPointerException with the missing id's name.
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

public final class FragmentBindBinding implements ViewBinding {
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

  private FragmentBindBinding(@NonNull FrameLayout rootView,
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
  public static FragmentBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view detached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bind, parent, false);
    if (attachToParent) {
      // Done after inflation so that the returned root is the layout's own FrameLayout, not the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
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

      // A ConstraintLayout or any other non-FrameLayout root would fail here with
      // ClassCastException, after all lookups had succeeded.
      return new FragmentBindBinding((FrameLayout) rootView, productEmptyLayout, productsEmpty,
          recyclerView, swipeRefresh);
    }
    // The message names the first missing id; later views are never looked up, so one run reports
    // at most one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
