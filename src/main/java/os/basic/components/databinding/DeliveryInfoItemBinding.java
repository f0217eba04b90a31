/*
 * Gives typed access to the delivery_info_item layout: three text views, an image view, a
 * guideline and a plain View. inflate creates the tree and passes it to bind. bind resolves the
 * six children in a fixed order and returns an instance only if all six are found. The first
 * missing child ends binding with an exception that names it.
 */
package os.basic.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import os.basic.components.R;

public final class DeliveryInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView cancelReason;

  @NonNull
  public final ShapeableImageView circlePoint;

  @NonNull
  public final Guideline guideline5;

  /**
   * Typed as a plain View, so any widget type declared with the line id in the layout satisfies
   * the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final MaterialTextView logisticsName;

  @NonNull
  public final MaterialTextView timeTxt;

  private DeliveryInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView cancelReason, @NonNull ShapeableImageView circlePoint,
      @NonNull Guideline guideline5, @NonNull View line, @NonNull MaterialTextView logisticsName,
      @NonNull MaterialTextView timeTxt) {
    this.rootView = rootView;
    this.cancelReason = cancelReason;
    this.circlePoint = circlePoint;
    this.guideline5 = guideline5;
    this.line = line;
    this.logisticsName = logisticsName;
    this.timeTxt = timeTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent while attaching is left to the flag; a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.delivery_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryInfoItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Order: cancel_reason, circle_point, guideline5, line, logistics_name, time_txt. When
      // cancel_reason is absent, the message names it even if later views are missing too.
      id = R.id.cancel_reason;
      MaterialTextView cancelReason = ViewBindings.findChildViewById(rootView, id);
      if (cancelReason == null) {
        break missingId;
      }

      id = R.id.circle_point;
      ShapeableImageView circlePoint = ViewBindings.findChildViewById(rootView, id);
      if (circlePoint == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.line;
      // Because the requested type is View, this lookup fails only when no view with this id
      // exists under the root.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.logistics_name;
      MaterialTextView logisticsName = ViewBindings.findChildViewById(rootView, id);
      if (logisticsName == null) {
        break missingId;
      }

      // time_txt is checked last. It is reported only when the five views before it were all
      // found, since id holds R.id.time_txt only after those lookups succeed.
      id = R.id.time_txt;
      MaterialTextView timeTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeTxt == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new DeliveryInfoItemBinding((ConstraintLayout) rootView, cancelReason, circlePoint,
          guideline5, line, logisticsName, timeTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
