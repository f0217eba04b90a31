/*
 * Gives typed access to the views of the fragment_guide_with_map layout, including the map view
 * and the address input. Both inflate methods end in bind, and bind can also take a tree that is
 * already inflated. bind finds twelve child ids in a fixed order, builds the binding through the
 * private constructor, and throws on the first id it cannot find. getRoot returns the top
 * ConstraintLayout.
 */
package os.mall.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.tencent.tencentmap.mapsdk.maps.MapView;

import os.mall.helper.R;

public final class FragmentGuideWithMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText addressInfoEt;

  @NonNull
  public final MaterialTextView addressInfoTxt;

  /**
   * A nested ConstraintLayout found by its own id, separate from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout addressSelectLayout;

  /**
   * A Guideline only places other views and draws nothing, yet bind still requires it and fails
   * when it is absent.
   */
  @NonNull
  public final Guideline guideline12;

  /**
   * Held here only as a reference; this class forwards no lifecycle calls to the map view, so that
   * is left to the code that owns the binding.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final MaterialTextView materialTextView33;

  @NonNull
  public final MaterialTextView pageIndex;

  @NonNull
  public final ShapeableImageView refreshLocation;

  @NonNull
  public final ShapeableImageView shapeableImageView10;

  @NonNull
  public final View statusView;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final MaterialTextView titleTv;

  /**
   * Called only from bind once all lookups have succeeded, so every field is non-null and set
   * once.
   */
  private FragmentGuideWithMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText addressInfoEt, @NonNull MaterialTextView addressInfoTxt,
      @NonNull ConstraintLayout addressSelectLayout, @NonNull Guideline guideline12,
      @NonNull MapView mapView, @NonNull MaterialTextView materialTextView33,
      @NonNull MaterialTextView pageIndex, @NonNull ShapeableImageView refreshLocation,
      @NonNull ShapeableImageView shapeableImageView10, @NonNull View statusView,
      @NonNull MaterialButton submitBtn, @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.addressInfoEt = addressInfoEt;
    this.addressInfoTxt = addressInfoTxt;
    this.addressSelectLayout = addressSelectLayout;
    this.guideline12 = guideline12;
    this.mapView = mapView;
    this.materialTextView33 = materialTextView33;
    this.pageIndex = pageIndex;
    this.refreshLocation = refreshLocation;
    this.shapeableImageView10 = shapeableImageView10;
    this.statusView = statusView;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideWithMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; parent only supplies layout params. When attachToParent is
   * true, parent must be non-null, because addView runs on it before bind.
   */
  @NonNull
  public static FragmentGuideWithMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_guide_with_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideWithMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The lookup order sets which id the error reports. If both address_info_et and map_view are
    // missing, for example, only address_info_et is named.
    missingId: {
      id = R.id.address_info_et;
      TextInputEditText addressInfoEt = ViewBindings.findChildViewById(rootView, id);
      if (addressInfoEt == null) {
        break missingId;
      }

      id = R.id.address_info_txt;
      MaterialTextView addressInfoTxt = ViewBindings.findChildViewById(rootView, id);
      if (addressInfoTxt == null) {
        break missingId;
      }

      id = R.id.address_select_layout;
      ConstraintLayout addressSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressSelectLayout == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.materialTextView33;
      MaterialTextView materialTextView33 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView33 == null) {
        break missingId;
      }

      id = R.id.page_index;
      MaterialTextView pageIndex = ViewBindings.findChildViewById(rootView, id);
      if (pageIndex == null) {
        break missingId;
      }

      id = R.id.refresh_location;
      ShapeableImageView refreshLocation = ViewBindings.findChildViewById(rootView, id);
      if (refreshLocation == null) {
        break missingId;
      }

      id = R.id.shapeableImageView10;
      ShapeableImageView shapeableImageView10 = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView10 == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise, even after every child was found.
      return new FragmentGuideWithMapBinding((ConstraintLayout) rootView, addressInfoEt,
          addressInfoTxt, addressSelectLayout, guideline12, mapView, materialTextView33, pageIndex,
          refreshLocation, shapeableImageView10, statusView, submitBtn, titleTv);
    }
    // The id kept from the failed lookup becomes a name such as os.mall.helper:id/map_view for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
