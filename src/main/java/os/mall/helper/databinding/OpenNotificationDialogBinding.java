/*
 * Holds typed references into R.layout.open_notification_dialog: the MaterialButtons
 * confirm_button and no_deed_btn and the text view materialTextView35, under a ConstraintLayout
 * root. Both inflate overloads finish in bind, which checks the three ids in that order and throws
 * a NullPointerException when one is absent. The fields are assigned only once all three exist.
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
import com.google.android.material.textview.MaterialTextView;

import os.mall.helper.R;

public final class OpenNotificationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialTextView materialTextView35;

  @NonNull
  public final MaterialButton noDeedBtn;

  /**
   * confirmButton and noDeedBtn share a type, so swapping them in the call from bind would compile
   * and silently cross the two buttons.
   */
  private OpenNotificationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton confirmButton, @NonNull MaterialTextView materialTextView35,
      @NonNull MaterialButton noDeedBtn) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.materialTextView35 = materialTextView35;
    this.noDeedBtn = noDeedBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenNotificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenNotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root, which bind needs. attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.open_notification_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenNotificationDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the
    // block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.materialTextView35;
      MaterialTextView materialTextView35 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView35 == null) {
        break missingId;
      }

      id = R.id.no_deed_btn;
      MaterialButton noDeedBtn = ViewBindings.findChildViewById(rootView, id);
      if (noDeedBtn == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException rather than the missing-view error if the
      // layout's root element is not a ConstraintLayout.
      return new OpenNotificationDialogBinding((ConstraintLayout) rootView, confirmButton,
          materialTextView35, noDeedBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
