/*
 * Binds the line_chart_maker_view layout, a CardView root with two text views and a plain View.
 * inflate creates the tree, and bind resolves line_date, line_value and view2 in that order. It
 * stops at the first child that is absent and throws with its resource name. Only when all three
 * exist is the binding built, with final fields.
 */
package os.basic.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import os.basic.components.R;

public final class LineChartMakerViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialTextView lineDate;

  @NonNull
  public final MaterialTextView lineValue;

  /**
   * Typed as plain View, so any widget class under the view2 ID satisfies the lookup.
   */
  @NonNull
  public final View view2;

  private LineChartMakerViewBinding(@NonNull CardView rootView,
                                    @NonNull MaterialTextView lineDate,
                                    @NonNull MaterialTextView lineValue, @NonNull View view2) {
    this.rootView = rootView;
    this.lineDate = lineDate;
    this.lineValue = lineValue;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LineChartMakerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineChartMakerViewBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. When attachToParent is true, parent must be non-null because
    // the view is added explicitly.
    View root = inflater.inflate(R.layout.line_chart_maker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineChartMakerViewBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block; its ID is then reported.
    int id;
    missingId: {
      // If line_value is missing, id still holds R.id.line_value at the break. view2 is then never
      // checked and the message names line_value, even if view2 is also absent.
      id = R.id.line_date;
      MaterialTextView lineDate = ViewBindings.findChildViewById(rootView, id);
      if (lineDate == null) {
        break missingId;
      }

      id = R.id.line_value;
      MaterialTextView lineValue = ViewBindings.findChildViewById(rootView, id);
      if (lineValue == null) {
        break missingId;
      }

      id = R.id.view2;
      // Uses the generic View type, so this check fails only when the ID is absent, never because
      // of the widget's class.
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Requires the layout root to be a CardView. Any other root class throws ClassCastException
      // after all three lookups have passed.
      return new LineChartMakerViewBinding((CardView) rootView, lineDate, lineValue, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
