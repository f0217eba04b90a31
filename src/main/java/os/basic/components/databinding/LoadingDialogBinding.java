/*
 * Binds the loading_dialog layout: a ConstraintLayout root holding one Lottie animation view.
 * inflate creates the tree, and bind looks up lav_loading directly, throwing with its resource
 * name if it is absent. Otherwise bind casts the root and wraps both views.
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

import com.airbnb.lottie.LottieAnimationView;

import os.basic.components.R;

public final class LoadingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only a reference. This binding neither loads an animation nor starts or stops playback; that
   * stays with whoever holds it.
   */
  @NonNull
  public final LottieAnimationView lavLoading;

  private LoadingDialogBinding(@NonNull ConstraintLayout rootView,
                               @NonNull LottieAnimationView lavLoading) {
    this.rootView = rootView;
    this.lavLoading = lavLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. A true attachToParent needs a non-null parent, because the
    // view is added explicitly.
    View root = inflater.inflate(R.layout.loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    int id = R.id.lav_loading;
    LottieAnimationView lavLoading = ViewBindings.findChildViewById(rootView, id);
    if (lavLoading == null) {
      // The single child is checked inline, so the message always names lav_loading when this
      // branch runs.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Runs only after the animation view was found. The root must be a ConstraintLayout, or the
    // cast throws ClassCastException.
    return new LoadingDialogBinding((ConstraintLayout) rootView, lavLoading);
  }
}
