/*
 * Wraps the input_logistics_sheet layout, which has cancel and submit buttons, a logistics name
 * text inside its own ConstraintLayout, an editable number field, a scan text, and two more views
 * kept under their layout ids. bind is the single point where all eight children are resolved. A
 * caller gets either a complete binding or an exception naming the first view that was not found.
 * The inflate overloads only create the view tree and, when asked, attach it to a parent before
 * delegating to bind.
 */
package os.mall.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import os.mall.helper.R;

public final class InputLogisticsSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final MaterialTextView logisticsName;

  /**
   * A nested ConstraintLayout found by id under the root, separate from rootView even though both
   * share the same type.
   */
  @NonNull
  public final ConstraintLayout logisticsNameLayout;

  /**
   * A TextInputEditText, so callers read and set the typed number through the usual editable text
   * methods.
   */
  @NonNull
  public final TextInputEditText logisticsNumber;

  @NonNull
  public final MaterialTextView materialTextView22;

  @NonNull
  public final MaterialTextView scanTxt;

  @NonNull
  public final ShapeableImageView shapeableImageView5;

  @NonNull
  public final MaterialButton submitBtn;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private InputLogisticsSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelBtn, @NonNull MaterialTextView logisticsName,
      @NonNull ConstraintLayout logisticsNameLayout, @NonNull TextInputEditText logisticsNumber,
      @NonNull MaterialTextView materialTextView22, @NonNull MaterialTextView scanTxt,
      @NonNull ShapeableImageView shapeableImageView5, @NonNull MaterialButton submitBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.logisticsName = logisticsName;
    this.logisticsNameLayout = logisticsNameLayout;
    this.logisticsNumber = logisticsNumber;
    this.materialTextView22 = materialTextView22;
    this.scanTxt = scanTxt;
    this.shapeableImageView5 = shapeableImageView5;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputLogisticsSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToParent is false, so the returned root is detached and has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputLogisticsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the new layout root rather than the parent that
    // bind would otherwise receive.
    View root = inflater.inflate(R.layout.input_logistics_sheet, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputLogisticsSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Eight lookups run in the order below. For example, if scan_txt and submit_btn are both
      // absent, the block is left at scan_txt, so only that name appears in the message.
      id = R.id.cancel_btn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.logistics_name;
      MaterialTextView logisticsName = ViewBindings.findChildViewById(rootView, id);
      if (logisticsName == null) {
        break missingId;
      }

      id = R.id.logistics_name_layout;
      // The lookup searches under rootView, so a ConstraintLayout with this id anywhere in the
      // tree satisfies it.
      ConstraintLayout logisticsNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (logisticsNameLayout == null) {
        break missingId;
      }

      id = R.id.logistics_number;
      TextInputEditText logisticsNumber = ViewBindings.findChildViewById(rootView, id);
      if (logisticsNumber == null) {
        break missingId;
      }

      id = R.id.materialTextView22;
      MaterialTextView materialTextView22 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView22 == null) {
        break missingId;
      }

      id = R.id.scan_txt;
      MaterialTextView scanTxt = ViewBindings.findChildViewById(rootView, id);
      if (scanTxt == null) {
        break missingId;
      }

      id = R.id.shapeableImageView5;
      ShapeableImageView shapeableImageView5 = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView5 == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // Every field is known non-null at this point, since each earlier lookup that failed would
      // have left the block.
      return new InputLogisticsSheetBinding((ConstraintLayout) rootView, cancelBtn, logisticsName,
          logisticsNameLayout, logisticsNumber, materialTextView22, scanTxt, shapeableImageView5,
          submitBtn);
    }
    // Builds the message from the resource name of the id left by the last lookup before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
