/*
 * Inflates the local_image_selector_item layout and holds typed references to its three child
 * views and its ConstraintLayout root. Callers either use one of the two inflate methods, which
 * both end in bind, or pass an existing view to bind directly. bind checks each child in a fixed
 * order and only then builds an instance, so every public field is set once and is non-null.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import os.basic.components.R;

public final class LocalImageSelectorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView currentSelectedRanking;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ShapeableImageView imageSelector;

  private LocalImageSelectorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView currentSelectedRanking, @NonNull ShapeableImageView image,
      @NonNull ShapeableImageView imageSelector) {
    this.rootView = rootView;
    this.currentSelectedRanking = currentSelectedRanking;
    this.image = image;
    this.imageSelector = imageSelector;
  }

  /**
   * Returns the private root, narrowing the ViewBinding return type to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalImageSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no parent supplies layout parameters and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalImageSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can supply layout parameters. Attaching is
    // done by the explicit addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.local_image_selector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalImageSelectorItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id holding the absent
    // view's id. For example, if image is absent, the first lookup succeeds, id becomes
    // R.id.image, and the break skips the rest.
    missingId: {
      id = R.id.current_selected_ranking;
      MaterialTextView currentSelectedRanking = ViewBindings.findChildViewById(rootView, id);
      if (currentSelectedRanking == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_selector;
      ShapeableImageView imageSelector = ViewBindings.findChildViewById(rootView, id);
      if (imageSelector == null) {
        break missingId;
      }

      // The inflated root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new LocalImageSelectorItemBinding((ConstraintLayout) rootView,
          currentSelectedRanking, image, imageSelector);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
