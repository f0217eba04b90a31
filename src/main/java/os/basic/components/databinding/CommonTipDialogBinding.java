/*
 * Gives typed access to the common_tip_dialog layout, whose root is a LinearLayout rather than a
 * ConstraintLayout. It holds three buttons, a title and a content text view, a guideline and an
 * inner LinearLayout. The inflate overloads build the tree and call bind. bind checks all seven
 * children in a fixed order and builds the instance only when every one is found. All fields are
 * final and non-null, so the caller decides which buttons to show or hide; nothing here changes
 * visibility.
 */
package os.basic.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import os.basic.components.R;

public final class CommonTipDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final MaterialTextView dialogContent;

  @NonNull
  public final MaterialTextView dialogTitle;

  @NonNull
  public final Guideline guideline18;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final MaterialButton singleBtn;

  @NonNull
  public final MaterialButton submitBtn;

  private CommonTipDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancelBtn, @NonNull MaterialTextView dialogContent,
      @NonNull MaterialTextView dialogTitle, @NonNull Guideline guideline18,
      @NonNull LinearLayout linearLayout6, @NonNull MaterialButton singleBtn,
      @NonNull MaterialButton submitBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
    this.guideline18 = guideline18;
    this.linearLayout6 = linearLayout6;
    this.singleBtn = singleBtn;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take its layout params from
    // the parent, and attaching is left to the flag. Passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.common_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTipDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Lookups run in this order: cancel_btn, dialog_content, dialog_title, guideline18,
      // linearLayout6, single_btn, submit_btn. Only the first missing view is reported, and the
      // lookups after it are skipped.
      id = R.id.cancel_btn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      MaterialTextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      MaterialTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The guideline and the inner layout are required like the visible views, so removing either
      // from the layout makes every bind throw, even if no caller uses those fields.
      id = R.id.guideline18;
      Guideline guideline18 = ViewBindings.findChildViewById(rootView, id);
      if (guideline18 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      // When single_btn is missing but all five earlier views exist, id equals R.id.single_btn
      // when the block is left, and the message names single_btn.
      id = R.id.single_btn;
      MaterialButton singleBtn = ViewBindings.findChildViewById(rootView, id);
      if (singleBtn == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching getRoot's return type; a layout whose root is a
      // different type throws ClassCastException here.
      return new CommonTipDialogBinding((LinearLayout) rootView, cancelBtn, dialogContent,
          dialogTitle, guideline18, linearLayout6, singleBtn, submitBtn);
    }
    // The message takes the form package:id/name for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
