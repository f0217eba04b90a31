/*
 * Binds the update_list_item layout, a ConstraintLayout root with one update_content_tv text view,
 * to typed fields. Both inflate overloads end in bind. bind needs only a single lookup, so it
 * checks that lookup inline rather than through a labelled block.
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

import com.google.android.material.textview.MaterialTextView;

import os.basic.components.R;

public final class UpdateListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView updateContentTv;

  private UpdateListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView updateContentTv) {
    this.rootView = rootView;
    this.updateContentTv = updateContentTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachment is a separate addView step and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.update_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateListItemBinding bind(@NonNull View rootView) {
    int id = R.id.update_content_tv;
    MaterialTextView updateContentTv = ViewBindings.findChildViewById(rootView, id);
    // A missing update_content_tv throws at once, with the full resource name of the id in the
    // message.
    if (updateContentTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting requires rootView to be the layout's ConstraintLayout root.
    return new UpdateListItemBinding((ConstraintLayout) rootView, updateContentTv);
  }
}
