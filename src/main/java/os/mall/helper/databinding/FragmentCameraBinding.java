/*
 * Gives typed access to the camera screen's views: an audio checkbox, the photo-view, record,
 * switch-camera and torch buttons, a status text, two guidelines and a CameraX PreviewView. The
 * inflate overloads build the tree from R.layout.fragment_camera and pass its root to bind. Bind
 * looks up nine children by id in a fixed order, casts the root and hands everything to the
 * private constructor. A missing child ends bind with a NullPointerException naming that child's
 * id, so a partly filled instance is never returned.
 */
package os.mall.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.basic.components.custom.CircleProgressButtonView;
import os.mall.helper.R;

/**
 * Every field is final and set once by the private constructor, so the view references cannot
 * change after bind returns.
 */
public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox audioSelection;

  @NonNull
  public final ImageButton btnPhotoView;

  @NonNull
  public final CircleProgressButtonView btnRecord;

  @NonNull
  public final ImageButton btnSwitchCamera;

  @NonNull
  public final TextView captureStatus;

  /**
   * Filled by casting the root rather than by an id lookup, so this view can never be the one
   * reported missing.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final ImageButton ivTorch;

  @NonNull
  public final PreviewView previewView;

  private FragmentCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox audioSelection, @NonNull ImageButton btnPhotoView,
      @NonNull CircleProgressButtonView btnRecord, @NonNull ImageButton btnSwitchCamera,
      @NonNull TextView captureStatus, @NonNull ConstraintLayout container,
      @NonNull Guideline guideline10, @NonNull Guideline guideline11, @NonNull ImageButton ivTorch,
      @NonNull PreviewView previewView) {
    this.rootView = rootView;
    this.audioSelection = audioSelection;
    this.btnPhotoView = btnPhotoView;
    this.btnRecord = btnRecord;
    this.btnSwitchCamera = btnSwitchCamera;
    this.captureStatus = captureStatus;
    this.container = container;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.ivTorch = ivTorch;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater uses parent only to create layout
    // params for the root, and addView below does the attaching. With attachToParent true, parent
    // must be non-null or addView throws NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break leaves this labeled block, skips the constructor call and falls through to the
    // exception, with id still holding the id of the lookup that failed.
    missingId: {
      id = R.id.audio_selection;
      CheckBox audioSelection = ViewBindings.findChildViewById(rootView, id);
      if (audioSelection == null) {
        break missingId;
      }

      id = R.id.btn_photo_view;
      ImageButton btnPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (btnPhotoView == null) {
        break missingId;
      }

      id = R.id.btn_record;
      CircleProgressButtonView btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btn_switch_camera;
      ImageButton btnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.capture_status;
      TextView captureStatus = ViewBindings.findChildViewById(rootView, id);
      if (captureStatus == null) {
        break missingId;
      }

      // No lookup is done here. A root that is not a ConstraintLayout throws ClassCastException at
      // this cast, before the remaining lookups run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.iv_torch;
      ImageButton ivTorch = ViewBindings.findChildViewById(rootView, id);
      if (ivTorch == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      return new FragmentCameraBinding((ConstraintLayout) rootView, audioSelection, btnPhotoView,
          btnRecord, btnSwitchCamera, captureStatus, container, guideline10, guideline11, ivTorch,
          previewView);
    }
    // getResourceName turns the numeric id into a full name of the form package:id/entry, so a
    // missing record button gives a message ending in id/btn_record.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
