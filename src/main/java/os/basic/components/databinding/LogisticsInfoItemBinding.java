/*
 * Binds the logistics_info_item layout, which holds a point image, a guideline, two frame layouts
 * and two text views inside a ConstraintLayout root. The inflate overloads create the view tree
 * and hand it to bind. bind finds all six children in a fixed order and builds the holder only
 * when every one exists; otherwise it throws, naming the first absent id. The holder keeps the
 * views for the caller to read and change and keeps no other state.
 */
package os.basic.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import os.basic.components.R;

public final class LogisticsInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView circlePoint;

  /**
   * Held as a required reference like the others, so bind throws if the layout drops this
   * guideline.
   */
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final FrameLayout line;

  @NonNull
  public final FrameLayout lineTop;

  @NonNull
  public final MaterialTextView packetInfo;

  @NonNull
  public final MaterialTextView packetStatus;

  private LogisticsInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView circlePoint, @NonNull Guideline guideline5,
      @NonNull FrameLayout line, @NonNull FrameLayout lineTop, @NonNull MaterialTextView packetInfo,
      @NonNull MaterialTextView packetStatus) {
    this.rootView = rootView;
    this.circlePoint = circlePoint;
    this.guideline5 = guideline5;
    this.line = line;
    this.lineTop = lineTop;
    this.packetInfo = packetInfo;
    this.packetStatus = packetStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogisticsInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogisticsInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.logistics_info_item, parent, false);
    // The attach step is kept apart from the inflater's own attach. Passing true with a null
    // parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogisticsInfoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id being searched, so a break leaves the failing one in it. If line_top is
    // absent, the first three lookups pass and id is R.id.line_top when the message is built.
    missingId: {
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
      FrameLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_top;
      FrameLayout lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.packet_info;
      MaterialTextView packetInfo = ViewBindings.findChildViewById(rootView, id);
      if (packetInfo == null) {
        break missingId;
      }

      id = R.id.packet_status;
      MaterialTextView packetStatus = ViewBindings.findChildViewById(rootView, id);
      if (packetStatus == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and the cast requires a
      // ConstraintLayout root.
      return new LogisticsInfoItemBinding((ConstraintLayout) rootView, circlePoint, guideline5,
          line, lineTop, packetInfo, packetStatus);
    }
    // getResourceName gives the full resource name of the absent id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
