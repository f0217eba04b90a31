/*
 * Resolves the eight views of the edit_price_dialog layout (two buttons, four text views and a
 * guideline) into final fields and keeps the ConstraintLayout root private. Control flows one way:
 * inflate creates the tree and may attach it to a parent. bind then looks up each child by id in a
 * fixed order and either constructs the binding or throws a NullPointerException naming the first
 * id it could not find. The constructor is private, so a partly bound instance cannot exist.
 */
package os.mall.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import os.mall.helper.R;

public final class EditPriceDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialTextView editPriceTxt;

  @NonNull
  public final MaterialTextView editedActualPrice;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final MaterialTextView materialTextView21;

  @NonNull
  public final MaterialTextView materialTextView25;

  @NonNull
  public final MaterialTextView materialTextView26;

  /**
   * Arguments arrive in the same order as the lookups in bind, which is alphabetical by id.
   */
  private EditPriceDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton confirmButton,
      @NonNull MaterialTextView editPriceTxt, @NonNull MaterialTextView editedActualPrice,
      @NonNull Guideline guideline4, @NonNull MaterialTextView materialTextView21,
      @NonNull MaterialTextView materialTextView25, @NonNull MaterialTextView materialTextView26) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.editPriceTxt = editPriceTxt;
    this.editedActualPrice = editedActualPrice;
    this.guideline4 = guideline4;
    this.materialTextView21 = materialTextView21;
    this.materialTextView25 = materialTextView25;
    this.materialTextView26 = materialTextView26;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPriceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPriceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root get LayoutParams of the parent's type without being
    // added yet.
    View root = inflater.inflate(R.layout.edit_price_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPriceDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.edit_price_txt;
      MaterialTextView editPriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (editPriceTxt == null) {
        break missingId;
      }

      id = R.id.edited_actual_price;
      MaterialTextView editedActualPrice = ViewBindings.findChildViewById(rootView, id);
      if (editedActualPrice == null) {
        break missingId;
      }

      // A missing guideline aborts binding just as a missing button does; no view in this binding
      // is optional.
      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.materialTextView21;
      MaterialTextView materialTextView21 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView21 == null) {
        break missingId;
      }

      id = R.id.materialTextView25;
      MaterialTextView materialTextView25 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView25 == null) {
        break missingId;
      }

      id = R.id.materialTextView26;
      MaterialTextView materialTextView26 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView26 == null) {
        break missingId;
      }

      // Every lookup before this line returned non-null, so the @NonNull fields hold real views;
      // the cast still needs a ConstraintLayout root.
      return new EditPriceDialogBinding((ConstraintLayout) rootView, cancelButton, confirmButton,
          editPriceTxt, editedActualPrice, guideline4, materialTextView21, materialTextView25,
          materialTextView26);
    }
    // If, say, edited_actual_price is absent, id holds that id, the four lookups after it never
    // run, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
