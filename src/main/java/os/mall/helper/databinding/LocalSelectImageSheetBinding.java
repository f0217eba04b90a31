/*
 * Wraps the local_select_image_sheet layout, exposing a back image, a confirm text view and a
 * list. Both inflate forms create or attach the tree and then call bind. bind confirms all three
 * children exist before the private constructor stores them. A binding therefore never has a null
 * field, and getRoot returns the ConstraintLayout that holds them.
 */
package os.mall.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import os.mall.helper.R;

public final class LocalSelectImageSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView backBtn;

  /**
   * Typed as MaterialTextView despite its name, so callers get text view methods on it; a click
   * listener still works because any view accepts one.
   */
  @NonNull
  public final MaterialTextView confirmButton;

  @NonNull
  public final RecyclerView recyclerView;

  private LocalSelectImageSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView backBtn, @NonNull MaterialTextView confirmButton,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.confirmButton = confirmButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalSelectImageSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller is responsible for adding getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalSelectImageSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout's top view, so it can be cast in bind and
    // added to the parent manually below.
    View root = inflater.inflate(R.layout.local_select_image_sheet, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent is not allowed; addView would be called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalSelectImageSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The check order is back_btn, confirm_button, recycler_view. With only confirm_button
      // missing, id holds R.id.confirm_button when the block ends.
      id = R.id.back_btn;
      ShapeableImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      MaterialTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // A null result also occurs if rootView is not a ViewGroup, since there are then no children
      // to search.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout.
      return new LocalSelectImageSheetBinding((ConstraintLayout) rootView, backBtn, confirmButton,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
