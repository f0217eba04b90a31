/*
 * Binds the select_store_item layout, a ConstraintLayout holding a select_btn image and the
 * store_name and store_address text views, to final typed fields. inflate builds the tree from the
 * layout resource and passes it to bind, and bind can also be given a tree that already exists.
 * bind resolves all three children before any object is created, so a returned binding never has
 * an unset field.
 */
package os.basic.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import os.basic.components.R;

public final class SelectStoreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView selectBtn;

  @NonNull
  public final MaterialTextView storeAddress;

  @NonNull
  public final MaterialTextView storeName;

  private SelectStoreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView selectBtn, @NonNull MaterialTextView storeAddress,
      @NonNull MaterialTextView storeName) {
    this.rootView = rootView;
    this.selectBtn = selectBtn;
    this.storeAddress = storeAddress;
    this.storeName = storeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectStoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are not turned into layout parameters;
    // the caller supplies them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectStoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_store_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectStoreItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in the order select_btn, store_address, store_name, and only the first absent
      // one is reported. For example, if both store_address and store_name are missing, the
      // message names store_address.
      id = R.id.select_btn;
      ShapeableImageView selectBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectBtn == null) {
        break missingId;
      }

      id = R.id.store_address;
      MaterialTextView storeAddress = ViewBindings.findChildViewById(rootView, id);
      if (storeAddress == null) {
        break missingId;
      }

      id = R.id.store_name;
      MaterialTextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      return new SelectStoreItemBinding((ConstraintLayout) rootView, selectBtn, storeAddress,
          storeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
