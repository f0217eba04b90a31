/*
 * Binds the privacy_policy_dialog layout to six typed child views under a ConstraintLayout root,
 * among them a WebView and two MaterialButtons. The inflate overloads inflate the layout and pass
 * its root to bind. bind finds each child by id and returns an instance only when all six are
 * found; otherwise it throws, naming the first absent id. After that the object only hands out the
 * views it holds.
 */
package os.mall.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import os.mall.helper.R;

public final class PrivacyPolicyDialogBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton cancelButton;

  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton confirmButton;

  /**
   * guideline4 is looked up and required like every other child. Removing that Guideline from the
   * layout makes bind throw, even though it only positions other views.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.Guideline guideline4;

  @androidx.annotation.NonNull
  public final com.google.android.material.card.MaterialCardView materialCardView8;

  @androidx.annotation.NonNull
  public final com.google.android.material.imageview.ShapeableImageView navBack;

  @androidx.annotation.NonNull
  public final android.webkit.WebView webView;

  private PrivacyPolicyDialogBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull com.google.android.material.button.MaterialButton cancelButton,
      @androidx.annotation.NonNull com.google.android.material.button.MaterialButton confirmButton,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.Guideline guideline4,
      @androidx.annotation.NonNull com.google.android.material.card.MaterialCardView materialCardView8,
      @androidx.annotation.NonNull com.google.android.material.imageview.ShapeableImageView navBack,
      @androidx.annotation.NonNull android.webkit.WebView webView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.guideline4 = guideline4;
    this.materialCardView8 = materialCardView8;
    this.navBack = navBack;
    this.webView = webView;
  }

  /**
   * Returns the same ConstraintLayout that bind received, so placing this root on screen shows the
   * tree the fields point into.
   */
  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static PrivacyPolicyDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PrivacyPolicyDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root instead of the parent, which bind needs.
    // The parent still supplies the layout params.
    View root = inflater.inflate(R.layout.privacy_policy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static PrivacyPolicyDialogBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The six lookups run in field order, from cancel_button to web_view, each storing its id
    // before searching. The first null leaves the block and later lookups never run, so a layout
    // missing both nav_back and web_view reports nav_back.
    missingId: {
      id = R.id.cancel_button;
      com.google.android.material.button.MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      com.google.android.material.button.MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.guideline4;
      androidx.constraintlayout.widget.Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.materialCardView8;
      com.google.android.material.card.MaterialCardView materialCardView8 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView8 == null) {
        break missingId;
      }

      id = R.id.nav_back;
      com.google.android.material.imageview.ShapeableImageView navBack = ViewBindings.findChildViewById(rootView, id);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.web_view;
      android.webkit.WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other root type throws ClassCastException,
      // even after all six children were found.
      return new PrivacyPolicyDialogBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          cancelButton, confirmButton, guideline4, materialCardView8, navBack, webView);
    }
    // getResourceName turns the numeric id back into its package:id/name form, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
