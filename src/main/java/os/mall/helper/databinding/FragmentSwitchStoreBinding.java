/*
 * Holds typed references to the eight child views of the fragment_switch_store layout under a
 * ConstraintLayout root: image views, text views, an inner ConstraintLayout, a RecyclerView and a
 * plain View. inflate builds the tree and passes it to bind. bind looks up each id in a fixed
 * order and builds the object only when all are found, otherwise throwing with the first missing
 * id's name.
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

public final class FragmentSwitchStoreBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root it receives to ConstraintLayout, so another root type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView backBtn;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MaterialTextView currentStoreName;

  @NonNull
  public final MaterialTextView leftTitle;

  @NonNull
  public final MaterialTextView materialTextView36;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeableImageView shapeableImageView6;

  /**
   * Declared as plain View, so any view with this id is accepted. The other fields fail with
   * ClassCastException if the found view has a different class.
   */
  @NonNull
  public final View view4;

  /**
   * Private, so instances only come from bind after its null checks. Arguments are positional, and
   * three MaterialTextView parameters sit side by side, so their order must match the lookups.
   */
  private FragmentSwitchStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView backBtn, @NonNull ConstraintLayout constraintLayout,
      @NonNull MaterialTextView currentStoreName, @NonNull MaterialTextView leftTitle,
      @NonNull MaterialTextView materialTextView36, @NonNull RecyclerView recyclerView,
      @NonNull ShapeableImageView shapeableImageView6, @NonNull View view4) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.constraintLayout = constraintLayout;
    this.currentStoreName = currentStoreName;
    this.leftTitle = leftTitle;
    this.materialTextView36 = materialTextView36;
    this.recyclerView = recyclerView;
    this.shapeableImageView6 = shapeableImageView6;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwitchStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwitchStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout params here; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_switch_store, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwitchStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that a failed one leaves it naming the missing view.
      id = R.id.back_btn;
      ShapeableImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.current_store_name;
      MaterialTextView currentStoreName = ViewBindings.findChildViewById(rootView, id);
      if (currentStoreName == null) {
        break missingId;
      }

      id = R.id.left_title;
      MaterialTextView leftTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.materialTextView36;
      MaterialTextView materialTextView36 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView36 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shapeableImageView6;
      ShapeableImageView shapeableImageView6 = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView6 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed.
      return new FragmentSwitchStoreBinding((ConstraintLayout) rootView, backBtn, constraintLayout,
          currentStoreName, leftTitle, materialTextView36, recyclerView, shapeableImageView6, view4);
    }
    // Example: if view4 alone is missing, the seven earlier lookups pass, id holds R.id.view4 and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
