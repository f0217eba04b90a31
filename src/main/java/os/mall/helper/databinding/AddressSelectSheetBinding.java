/*
 * Binds the address-select sheet layout: two RecyclerViews, a close image and a text view under a
 * ConstraintLayout root. inflate turns the layout resource into a tree, and bind resolves the four
 * ids in order. The result is a binding whose fields are all non-null, or an exception naming the
 * first id that finds no view. The binding only holds references; filling the lists and handling
 * clicks is up to its users.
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

public final class AddressSelectSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView addressNameRv;

  @NonNull
  public final ShapeableImageView closeBtn;

  @NonNull
  public final MaterialTextView materialTextView22;

  @NonNull
  public final RecyclerView titleRv;

  /**
   * Private; bind is the only caller, and it passes views only after every lookup has returned
   * non-null.
   */
  private AddressSelectSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView addressNameRv, @NonNull ShapeableImageView closeBtn,
      @NonNull MaterialTextView materialTextView22, @NonNull RecyclerView titleRv) {
    this.rootView = rootView;
    this.addressNameRv = addressNameRv;
    this.closeBtn = closeBtn;
    this.materialTextView22 = materialTextView22;
    this.titleRv = titleRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressSelectSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressSelectSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the sheet's root, not the parent, comes back from inflate;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.address_select_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressSelectSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // First miss wins: with close_btn and title_rv both missing, id stays R.id.close_btn and
    // title_rv is never looked up.
    missingId: {
      id = R.id.address_name_rv;
      RecyclerView addressNameRv = ViewBindings.findChildViewById(rootView, id);
      if (addressNameRv == null) {
        break missingId;
      }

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

      id = R.id.title_rv;
      RecyclerView titleRv = ViewBindings.findChildViewById(rootView, id);
      if (titleRv == null) {
        break missingId;
      }

      return new AddressSelectSheetBinding((ConstraintLayout) rootView, addressNameRv, closeBtn,
          materialTextView22, titleRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means inflate and bind never return a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
