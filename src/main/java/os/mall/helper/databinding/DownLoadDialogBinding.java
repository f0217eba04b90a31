/*
 * Binds the down_load_dialog layout: cancel and submit buttons, a text view, a ProgressBar with a
 * text view for its progress, and a RecyclerView. The two inflate methods and bind form one path.
 * inflate creates the view tree and may attach it. bind then resolves all six children by id and
 * constructs the binding only if none is missing. Instances hold nothing beyond these final
 * references, so the caller updates progress directly through progressBar and progressTxt.
 */
package os.mall.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import os.mall.helper.R;

public final class DownLoadDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final MaterialTextView materialTextView35;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialTextView progressTxt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton submitBtn;

  private DownLoadDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelBtn, @NonNull MaterialTextView materialTextView35,
      @NonNull ProgressBar progressBar, @NonNull MaterialTextView progressTxt,
      @NonNull RecyclerView recyclerView, @NonNull MaterialButton submitBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.materialTextView35 = materialTextView35;
    this.progressBar = progressBar;
    this.progressTxt = progressTxt;
    this.recyclerView = recyclerView;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownLoadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownLoadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.down_load_dialog, parent, false);
    if (attachToParent) {
      // Runs only when asked; a true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownLoadDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.materialTextView35;
      MaterialTextView materialTextView35 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView35 == null) {
        break missingId;
      }

      // Ids mix naming styles (progressBar, progress_txt); each must match the layout exactly, or
      // bind throws.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_txt;
      MaterialTextView progressTxt = ViewBindings.findChildViewById(rootView, id);
      if (progressTxt == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // All six lookups succeeded; the root must also be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new DownLoadDialogBinding((ConstraintLayout) rootView, cancelBtn, materialTextView35,
          progressBar, progressTxt, recyclerView, submitBtn);
    }
    // Converts the failing id to its resource name for the message; the exception thrown is a
    // NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
