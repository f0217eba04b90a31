/*
 * Connects the scan_code_sheet layout to nine child views under a ConstraintLayout root. Among
 * them are a ZBarView from the cn.bingoogolapple qrcode library, two nested ConstraintLayouts,
 * three image views, two text views and a button. The two inflate methods create the tree and pass
 * its root to bind. bind resolves every child by id in a fixed order and returns a binding holding
 * all nine, or throws naming the first id it could not find.
 */
package os.mall.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import os.mall.helper.R;

public final class ScanCodeSheetBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final com.google.android.material.imageview.ShapeableImageView albumBtn;

  @androidx.annotation.NonNull
  public final com.google.android.material.imageview.ShapeableImageView backBtn;

  /**
   * This is a child found by the constraintLayout id, a different object from the private rootView
   * even though both are ConstraintLayouts.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout3;

  @androidx.annotation.NonNull
  public final com.google.android.material.imageview.ShapeableImageView inputBtn;

  @androidx.annotation.NonNull
  public final com.google.android.material.textview.MaterialTextView leftTitle;

  @androidx.annotation.NonNull
  public final com.google.android.material.textview.MaterialTextView permissionDesc;

  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton tipBtn;

  /**
   * Holds the ZBarView found under zbar_view; the binding stores the reference and calls nothing
   * on it.
   */
  @androidx.annotation.NonNull
  public final cn.bingoogolapple.qrcode.zbar.ZBarView zbarView;

  /**
   * Takes the nine children in field order after the root. Several share a type (three
   * ShapeableImageView, two ConstraintLayout, two MaterialTextView), so two swapped arguments
   * would still type-check.
   */
  private ScanCodeSheetBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull com.google.android.material.imageview.ShapeableImageView albumBtn,
      @androidx.annotation.NonNull com.google.android.material.imageview.ShapeableImageView backBtn,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout constraintLayout3,
      @androidx.annotation.NonNull com.google.android.material.imageview.ShapeableImageView inputBtn,
      @androidx.annotation.NonNull com.google.android.material.textview.MaterialTextView leftTitle,
      @androidx.annotation.NonNull com.google.android.material.textview.MaterialTextView permissionDesc,
      @androidx.annotation.NonNull com.google.android.material.button.MaterialButton tipBtn,
      @androidx.annotation.NonNull cn.bingoogolapple.qrcode.zbar.ZBarView zbarView) {
    this.rootView = rootView;
    this.albumBtn = albumBtn;
    this.backBtn = backBtn;
    this.constraintLayout = constraintLayout;
    this.constraintLayout3 = constraintLayout3;
    this.inputBtn = inputBtn;
    this.leftTitle = leftTitle;
    this.permissionDesc = permissionDesc;
    this.tipBtn = tipBtn;
    this.zbarView = zbarView;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ScanCodeSheetBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and attachToParent false, leaving the
    // root unattached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ScanCodeSheetBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root, which bind casts; true would
    // return the parent instead.
    View root = inflater.inflate(R.layout.scan_code_sheet, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent or
      // NullPointerException follows.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ScanCodeSheetBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run album_btn, back_btn, constraintLayout, constraintLayout3, input_btn, left_title,
    // permission_desc, tip_btn, zbar_view. The first null breaks out with id still set, so if
    // tip_btn and zbar_view are both absent, the message names tip_btn.
    missingId: {
      id = R.id.album_btn;
      com.google.android.material.imageview.ShapeableImageView albumBtn = ViewBindings.findChildViewById(rootView, id);
      if (albumBtn == null) {
        break missingId;
      }

      id = R.id.back_btn;
      com.google.android.material.imageview.ShapeableImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      androidx.constraintlayout.widget.ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      androidx.constraintlayout.widget.ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.input_btn;
      com.google.android.material.imageview.ShapeableImageView inputBtn = ViewBindings.findChildViewById(rootView, id);
      if (inputBtn == null) {
        break missingId;
      }

      id = R.id.left_title;
      com.google.android.material.textview.MaterialTextView leftTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.permission_desc;
      com.google.android.material.textview.MaterialTextView permissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (permissionDesc == null) {
        break missingId;
      }

      id = R.id.tip_btn;
      com.google.android.material.button.MaterialButton tipBtn = ViewBindings.findChildViewById(rootView, id);
      if (tipBtn == null) {
        break missingId;
      }

      id = R.id.zbar_view;
      cn.bingoogolapple.qrcode.zbar.ZBarView zbarView = ViewBindings.findChildViewById(rootView, id);
      if (zbarView == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found. A wrongly typed root that is also
      // missing a child therefore reports the missing id, not a ClassCastException.
      return new ScanCodeSheetBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, albumBtn,
          backBtn, constraintLayout, constraintLayout3, inputBtn, leftTitle, permissionDesc, tipBtn, zbarView);
    }
    // id names the lookup that failed, and getResourceName gives its package:id/name string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
