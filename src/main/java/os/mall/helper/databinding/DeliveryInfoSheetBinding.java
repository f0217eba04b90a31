/*
 * Looks up the close image, a text view and a RecyclerView in the delivery_info_sheet layout and
 * holds them in final public fields alongside the private root. inflate creates the layout,
 * optionally adds it to a parent and passes the root to bind. bind throws a NullPointerException
 * naming the first missing id rather than returning a partly filled object.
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

public final class DeliveryInfoSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView closeBtn;

  @NonNull
  public final MaterialTextView materialTextView22;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so every instance comes from bind after all three children have been checked.
   */
  private DeliveryInfoSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView closeBtn, @NonNull MaterialTextView materialTextView22,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.materialTextView22 = materialTextView22;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryInfoSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent LayoutParams are generated and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryInfoSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delivery_info_sheet, parent, false);
    // Attaching after inflation, not inside inflate, keeps root pointing at the layout root rather
    // than at parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryInfoSheetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.close_btn;
      ShapeableImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.materialTextView22;
      MaterialTextView materialTextView22 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView22 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The same id name appears in the other sheet bindings; findChildViewById searches only the
      // views below this rootView, so ids repeated in other layouts do not clash.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new DeliveryInfoSheetBinding((ConstraintLayout) rootView, closeBtn, materialTextView22,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
