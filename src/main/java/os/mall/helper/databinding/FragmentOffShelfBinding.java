/*
 * Binds the off-shelf layout, whose root is a FrameLayout. inflate produces the tree and forwards
 * its root to bind. bind resolves products_empty and then recycler_view and builds the binding
 * from both, or throws a NullPointerException naming whichever lookup failed first.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.mall.helper.R;

/**
 * Holds the views of R.layout.fragment_off_shelf, whose root is a FrameLayout. products_empty
 * and recycler_view are both required.
 */
public final class FragmentOffShelfBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout productsEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentOffShelfBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout productsEmpty, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.productsEmpty = productsEmpty;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOffShelfBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root keeps no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOffShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives the layout root rather than the parent. The
    // parent, when given, only shapes the root's layout params unless attachToParent asks for
    // addView.
    View root = inflater.inflate(R.layout.fragment_off_shelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOffShelfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so if both views are missing the error names products_empty.
      id = R.id.products_empty;
      LinearLayout productsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (productsEmpty == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; another root type throws ClassCastException here.
      return new FragmentOffShelfBinding((FrameLayout) rootView, productsEmpty, recyclerView);
    }
    // id still holds the id whose lookup returned null, which becomes the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
