/*
 * Binds the home_page_line_chart layout: a ConstraintLayout root holding a chart view and a title
 * text view. The inflate overloads create the tree and delegate to bind. bind requires both
 * children by ID and throws with the resource name of the first one it cannot find.
 */
package os.basic.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.textview.MaterialTextView;

import os.basic.components.R;

public final class HomePageLineChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A chart view from the MPAndroidChart library. The binding only locates it; data, axes and
   * styling are left to whoever holds the binding.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final MaterialTextView lineChartTitle;

  private HomePageLineChartBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull LineChart lineChart,
                                   @NonNull MaterialTextView lineChartTitle) {
    this.rootView = rootView;
    this.lineChart = lineChart;
    this.lineChartTitle = lineChartTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageLineChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageLineChartBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. When attachToParent is true the view is added explicitly,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_page_line_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageLineChartBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block; its ID is then reported.
    int id;
    missingId: {
      // This lookup runs first. If both children are absent, the title lookup never runs and the
      // message names R.id.lineChart.
      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      // The store section binding also requires line_chart_title, so this resource name is shared
      // across both layouts.
      id = R.id.line_chart_title;
      MaterialTextView lineChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineChartTitle == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null. The cast still fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new HomePageLineChartBinding((ConstraintLayout) rootView, lineChart, lineChartTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
