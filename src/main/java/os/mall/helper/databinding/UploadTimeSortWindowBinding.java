/*
 * Binds the upload_time_sort_window layout, whose root is a LinearLayout, to typed fields for six
 * required child views. The fields form two parallel groups, one per name prefix, each with a
 * LinearLayout, an image view and a text view. Either inflate overload builds the tree and passes
 * it to bind. bind resolves the ids in order and builds the binding only when all are found,
 * otherwise it throws on the first one absent.
 */
package os.mall.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import os.mall.helper.R;

public final class UploadTimeSortWindowBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns a LinearLayout and bind requires the layout's root
   * view to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fileNameLayout;

  @NonNull
  public final ShapeableImageView fileNameSelector;

  @NonNull
  public final MaterialTextView fileNameTxt;

  @NonNull
  public final LinearLayout uploadTimeLayout;

  @NonNull
  public final ShapeableImageView uploadTimeSelector;

  @NonNull
  public final MaterialTextView uploadTimeTxt;

  /**
   * Only stores references that bind has already checked; being private, it cannot be called with
   * null or unchecked views.
   */
  private UploadTimeSortWindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fileNameLayout, @NonNull ShapeableImageView fileNameSelector,
      @NonNull MaterialTextView fileNameTxt, @NonNull LinearLayout uploadTimeLayout,
      @NonNull ShapeableImageView uploadTimeSelector, @NonNull MaterialTextView uploadTimeTxt) {
    this.rootView = rootView;
    this.fileNameLayout = fileNameLayout;
    this.fileNameSelector = fileNameSelector;
    this.fileNameTxt = fileNameTxt;
    this.uploadTimeLayout = uploadTimeLayout;
    this.uploadTimeSelector = uploadTimeSelector;
    this.uploadTimeTxt = uploadTimeTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadTimeSortWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the XML root's layout params are not resolved against a container and
    // the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadTimeSortWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it must be non-null when attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.upload_time_sort_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static UploadTimeSortWindowBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Labeled block: a break skips the return and leaves id at the lookup that failed. For
    // example, if upload_time_layout is missing, the three file_name lookups succeed, id is left
    // at R.id.upload_time_layout, the last two lookups never run, and the message names
    // upload_time_layout.
    missingId: {
      id = R.id.file_name_layout;
      LinearLayout fileNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileNameLayout == null) {
        break missingId;
      }

      id = R.id.file_name_selector;
      ShapeableImageView fileNameSelector = ViewBindings.findChildViewById(rootView, id);
      if (fileNameSelector == null) {
        break missingId;
      }

      id = R.id.file_name_txt;
      MaterialTextView fileNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTxt == null) {
        break missingId;
      }

      id = R.id.upload_time_layout;
      LinearLayout uploadTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadTimeLayout == null) {
        break missingId;
      }

      id = R.id.upload_time_selector;
      ShapeableImageView uploadTimeSelector = ViewBindings.findChildViewById(rootView, id);
      if (uploadTimeSelector == null) {
        break missingId;
      }

      id = R.id.upload_time_txt;
      MaterialTextView uploadTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (uploadTimeTxt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new UploadTimeSortWindowBinding((LinearLayout) rootView, fileNameLayout,
          fileNameSelector, fileNameTxt, uploadTimeLayout, uploadTimeSelector, uploadTimeTxt);
    }
    // Turns the numeric id into its package:type/entry resource name so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
