/*
 * Wraps the fragment_part_bind_info layout, exposing its ConstraintLayout root and ten descendant
 * views as typed final fields: two MaterialButtons, a RecyclerView and several text and image
 * views. Either inflate overload produces the root view and hands it to bind. bind resolves every
 * field by id in a fixed order and throws on the first one it cannot find. The private constructor
 * only stores what bind found, so no field of a built binding is null.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import os.mall.helper.R;

public final class FragmentPartBindInfoBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView backBtn;

  @NonNull
  public final MaterialButton cancelBtn;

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

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final View view4;

  private FragmentPartBindInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView backBtn, @NonNull MaterialButton cancelBtn,
      @NonNull ConstraintLayout constraintLayout, @NonNull MaterialTextView currentStoreName,
      @NonNull MaterialTextView leftTitle, @NonNull MaterialTextView materialTextView36,
      @NonNull RecyclerView recyclerView, @NonNull ShapeableImageView shapeableImageView6,
      @NonNull MaterialButton submitBtn, @NonNull View view4) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cancelBtn = cancelBtn;
    this.constraintLayout = constraintLayout;
    this.currentStoreName = currentStoreName;
    this.leftTitle = leftTitle;
    this.materialTextView36 = materialTextView36;
    this.recyclerView = recyclerView;
    this.shapeableImageView6 = shapeableImageView6;
    this.submitBtn = submitBtn;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartBindInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartBindInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated view itself requires attachToRoot false; the parent, if any, is
    // passed only so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.fragment_part_bind_info, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly; bind
    // then runs on the same root either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartBindInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view so it can be reported.
    int id;
    missingId: {
      id = R.id.back_btn;
      ShapeableImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // constraintLayout is a nested view with that id beneath the root, distinct from rootView;
      // findChildViewById searches only the root's descendants, not the root itself.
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

      id = R.id.submit_btn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // Typed as plain View, so this lookup accepts whatever class the layout declares under
      // view4.
      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null; the cast requires the layout's root
      // to be a ConstraintLayout.
      return new FragmentPartBindInfoBinding((ConstraintLayout) rootView, backBtn, cancelBtn,
          constraintLayout, currentStoreName, leftTitle, materialTextView36, recyclerView,
          shapeableImageView6, submitBtn, view4);
    }
    // getResourceName turns the id into its package:type/entry form, e.g. one ending in
    // id/submit_btn if that view was absent, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
