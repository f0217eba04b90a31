/*
 * Binds the image_preview_item layout, whose FrameLayout root wraps a single ShapeableImageView.
 * inflate creates the tree and bind checks that one child directly, throwing with its resource
 * name when it is absent, without a labeled block.
 */
package os.basic.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import os.basic.components.R;

public final class ImagePreviewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView imageView;

  private ImagePreviewItemBinding(@NonNull FrameLayout rootView,
                                  @NonNull ShapeableImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePreviewItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the code adds the view
    // itself, which needs a non-null parent.
    View root = inflater.inflate(R.layout.image_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePreviewItemBinding bind(@NonNull View rootView) {
    int id = R.id.image_view;
    ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
    if (imageView == null) {
      // With only one child there is nothing to skip, so the exception is thrown inline. It uses
      // the same message format as the other bindings.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The child lookup runs before this cast. A missing image view is therefore reported before a
    // root that is not a FrameLayout can fail the cast.
    return new ImagePreviewItemBinding((FrameLayout) rootView, imageView);
  }
}
