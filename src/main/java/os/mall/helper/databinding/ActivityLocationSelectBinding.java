/*
 * Binds the location-select layout, giving typed references to a button, a MapView, a refresh
 * image and a plain View under a ConstraintLayout root. inflate builds the tree, and bind checks
 * the four ids in turn. It builds the binding only when all four are found and otherwise throws
 * with the first missing id.
 */
package os.mall.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tencent.tencentmap.mapsdk.maps.MapView;

import os.mall.helper.R;

public final class ActivityLocationSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ShapeableImageView refreshLocation;

  /**
   * Typed as plain View, so a view of any class carrying the view5 id satisfies the lookup.
   */
  @NonNull
  public final View view5;

  private ActivityLocationSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button button, @NonNull MapView mapView,
      @NonNull ShapeableImageView refreshLocation, @NonNull View view5) {
    this.rootView = rootView;
    this.button = button;
    this.mapView = mapView;
    this.refreshLocation = refreshLocation;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so inflate returns the layout's root; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_location_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Order decides what is reported: if map_view and view5 are both missing, id stops at
    // R.id.map_view and the message names only that.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.refresh_location;
      ShapeableImageView refreshLocation = ViewBindings.findChildViewById(rootView, id);
      if (refreshLocation == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; this cast runs only after all four lookups pass.
      return new ActivityLocationSelectBinding((ConstraintLayout) rootView, button, mapView,
          refreshLocation, view5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
