/*
 * Binds the home_page_dashboard_order layout, a LinearLayout root with twelve required children.
 * These are four numbered MaterialTextViews plus four ConstraintLayout and MaterialTextView pairs
 * for the wait_check, wait_refund, wait_self and wait_send IDs. Both inflate overloads produce the
 * tree and hand it to bind. bind resolves every child in a fixed order and constructs the binding
 * only when all twelve are found. A single missing child makes it throw, naming the first ID that
 * failed, and leaves no partial binding behind.
 */
package os.basic.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import os.basic.components.R;

public final class HomePageDashboardOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView materialTextView;

  @NonNull
  public final MaterialTextView materialTextView2;

  @NonNull
  public final MaterialTextView materialTextView3;

  @NonNull
  public final MaterialTextView materialTextView4;

  /**
   * Each wait_*_layout container is paired with a wait_*_txt text view. The four pairs are bound
   * independently, so callers update each pair through its own two fields.
   */
  @NonNull
  public final ConstraintLayout waitCheckLayout;

  @NonNull
  public final MaterialTextView waitCheckTxt;

  @NonNull
  public final ConstraintLayout waitRefundLayout;

  @NonNull
  public final MaterialTextView waitRefundTxt;

  @NonNull
  public final ConstraintLayout waitSelfLayout;

  @NonNull
  public final MaterialTextView waitSelfTxt;

  @NonNull
  public final ConstraintLayout waitSendLayout;

  @NonNull
  public final MaterialTextView waitSendTxt;

  /**
   * Arguments are taken in the same order the fields are declared and bind looks them up; keeping
   * the three orders aligned avoids swapping two views of the same type.
   */
  private HomePageDashboardOrderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView materialTextView, @NonNull MaterialTextView materialTextView2,
      @NonNull MaterialTextView materialTextView3, @NonNull MaterialTextView materialTextView4,
      @NonNull ConstraintLayout waitCheckLayout, @NonNull MaterialTextView waitCheckTxt,
      @NonNull ConstraintLayout waitRefundLayout, @NonNull MaterialTextView waitRefundTxt,
      @NonNull ConstraintLayout waitSelfLayout, @NonNull MaterialTextView waitSelfTxt,
      @NonNull ConstraintLayout waitSendLayout, @NonNull MaterialTextView waitSendTxt) {
    this.rootView = rootView;
    this.materialTextView = materialTextView;
    this.materialTextView2 = materialTextView2;
    this.materialTextView3 = materialTextView3;
    this.materialTextView4 = materialTextView4;
    this.waitCheckLayout = waitCheckLayout;
    this.waitCheckTxt = waitCheckTxt;
    this.waitRefundLayout = waitRefundLayout;
    this.waitRefundTxt = waitRefundTxt;
    this.waitSelfLayout = waitSelfLayout;
    this.waitSelfTxt = waitSelfTxt;
    this.waitSendLayout = waitSendLayout;
    this.waitSendTxt = waitSendTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageDashboardOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageDashboardOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout parameters during inflation. The root is attached explicitly
    // below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_page_dashboard_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageDashboardOrderBinding bind(@NonNull View rootView) {
    // id holds the ID of the first child view that could not be found.
    int id;
    // Lookups run in declaration order and stop at the first null. For example, if the four
    // numbered text views and wait_check_layout exist but wait_check_txt does not, the sixth check
    // breaks out with id equal to wait_check_txt. That name goes into the exception and the
    // remaining six views are never searched.
    missingId: {
      id = R.id.materialTextView;
      MaterialTextView materialTextView = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView == null) {
        break missingId;
      }

      id = R.id.materialTextView2;
      MaterialTextView materialTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView2 == null) {
        break missingId;
      }

      id = R.id.materialTextView3;
      MaterialTextView materialTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView3 == null) {
        break missingId;
      }

      id = R.id.materialTextView4;
      MaterialTextView materialTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView4 == null) {
        break missingId;
      }

      // Because the ConstraintLayout and MaterialTextView lookups alternate, a missing container
      // and a missing text are reported by their own distinct IDs.
      id = R.id.wait_check_layout;
      ConstraintLayout waitCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (waitCheckLayout == null) {
        break missingId;
      }

      id = R.id.wait_check_txt;
      MaterialTextView waitCheckTxt = ViewBindings.findChildViewById(rootView, id);
      if (waitCheckTxt == null) {
        break missingId;
      }

      id = R.id.wait_refund_layout;
      ConstraintLayout waitRefundLayout = ViewBindings.findChildViewById(rootView, id);
      if (waitRefundLayout == null) {
        break missingId;
      }

      id = R.id.wait_refund_txt;
      MaterialTextView waitRefundTxt = ViewBindings.findChildViewById(rootView, id);
      if (waitRefundTxt == null) {
        break missingId;
      }

      id = R.id.wait_self_layout;
      ConstraintLayout waitSelfLayout = ViewBindings.findChildViewById(rootView, id);
      if (waitSelfLayout == null) {
        break missingId;
      }

      id = R.id.wait_self_txt;
      MaterialTextView waitSelfTxt = ViewBindings.findChildViewById(rootView, id);
      if (waitSelfTxt == null) {
        break missingId;
      }

      id = R.id.wait_send_layout;
      ConstraintLayout waitSendLayout = ViewBindings.findChildViewById(rootView, id);
      if (waitSendLayout == null) {
        break missingId;
      }

      id = R.id.wait_send_txt;
      MaterialTextView waitSendTxt = ViewBindings.findChildViewById(rootView, id);
      if (waitSendTxt == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. All twelve children are non-null
      // at this point, which the @NonNull fields rely on.
      return new HomePageDashboardOrderBinding((LinearLayout) rootView, materialTextView,
          materialTextView2, materialTextView3, materialTextView4, waitCheckLayout, waitCheckTxt,
          waitRefundLayout, waitRefundTxt, waitSelfLayout, waitSelfTxt, waitSendLayout, waitSendTxt);
    }
    // The ID left in id is turned into its resource name, so the exception names exactly one
    // missing child view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
