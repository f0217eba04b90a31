/*
 * Binds the drag_view layout, a ConstraintLayout root holding two FrameLayouts, two
 * ShapeableImageViews, a SeekBar, a DiyStyleTextView, a TextView and a plain View. Both inflate
 * overloads end in bind. bind resolves all eight children in a fixed order and builds the binding
 * only when every one is present. Otherwise it throws, naming the first ID it could not find. The
 * fields are public and final, so callers read the views directly once binding succeeds.
 */
package os.basic.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import os.basic.components.R;
import os.basic.components.custom.DiyStyleTextView;

public final class DragViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout dragFlContent;

  @NonNull
  public final ShapeableImageView dragIvBlock;

  @NonNull
  public final ShapeableImageView dragIvCover;

  @NonNull
  public final SeekBar dragSeekBar;

  @NonNull
  public final DiyStyleTextView dragTvTips;

  @NonNull
  public final TextView dragTvTips2;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dragVFlash;

  @NonNull
  public final FrameLayout frameLayout;

  private DragViewBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout dragFlContent,
      @NonNull ShapeableImageView dragIvBlock, @NonNull ShapeableImageView dragIvCover,
      @NonNull SeekBar dragSeekBar, @NonNull DiyStyleTextView dragTvTips,
      @NonNull TextView dragTvTips2, @NonNull View dragVFlash, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.dragFlContent = dragFlContent;
    this.dragIvBlock = dragIvBlock;
    this.dragIvCover = dragIvCover;
    this.dragSeekBar = dragSeekBar;
    this.dragTvTips = dragTvTips;
    this.dragTvTips2 = dragTvTips2;
    this.dragVFlash = dragVFlash;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DragViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DragViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while keeping attachToParent false lets the inflater build layout parameters
    // from the parent without adding the view. The manual addView below then attaches it, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.drag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DragViewBinding bind(@NonNull View rootView) {
    // id holds the ID of the first child view that could not be found.
    int id;
    // Lookups run top to bottom and stop at the first null, so only one missing ID is ever
    // reported. For example, if drag_fl_content and drag_iv_block exist but drag_iv_cover does
    // not, the third break fires and the message names drag_iv_cover. Later views are never
    // searched.
    missingId: {
      id = R.id.drag_fl_content;
      FrameLayout dragFlContent = ViewBindings.findChildViewById(rootView, id);
      if (dragFlContent == null) {
        break missingId;
      }

      id = R.id.drag_iv_block;
      ShapeableImageView dragIvBlock = ViewBindings.findChildViewById(rootView, id);
      if (dragIvBlock == null) {
        break missingId;
      }

      id = R.id.drag_iv_cover;
      ShapeableImageView dragIvCover = ViewBindings.findChildViewById(rootView, id);
      if (dragIvCover == null) {
        break missingId;
      }

      id = R.id.drag_seek_bar;
      SeekBar dragSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (dragSeekBar == null) {
        break missingId;
      }

      id = R.id.drag_tv_tips;
      DiyStyleTextView dragTvTips = ViewBindings.findChildViewById(rootView, id);
      if (dragTvTips == null) {
        break missingId;
      }

      id = R.id.drag_tv_tips2;
      TextView dragTvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (dragTvTips2 == null) {
        break missingId;
      }

      id = R.id.drag_v_flash;
      // Because the target type is View, any widget carrying this ID satisfies the lookup.
      View dragVFlash = ViewBindings.findChildViewById(rootView, id);
      if (dragVFlash == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The constructor arguments follow the field order. The cast requires the inflated root to
      // be a ConstraintLayout, otherwise a ClassCastException is thrown here.
      return new DragViewBinding((ConstraintLayout) rootView, dragFlContent, dragIvBlock, dragIvCover,
          dragSeekBar, dragTvTips, dragTvTips2, dragVFlash, frameLayout);
    }
    // The numeric ID left in id is converted to its resource name so the NullPointerException
    // message identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
