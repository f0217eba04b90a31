/*
 * Gives typed access to the common_txt_item layout, which has one required text view. inflate
 * creates the views and bind wires them up; bind works on any root that was already inflated from
 * this layout. The single field keeps the name classifyTitle because it binds R.id.classify_title,
 * the same id used by the classify tree title binding.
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

public final class CommonTxtItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView classifyTitle;

  private CommonTxtItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView classifyTitle) {
    this.rootView = rootView;
    this.classifyTitle = classifyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTxtItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTxtItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; it is attached below when the flag is true, so a
    // true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.common_txt_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTxtItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.classify_title;
      // The search is limited to this root, so another layout's view with the shared
      // classify_title id is never returned.
      MaterialTextView classifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (classifyTitle == null) {
        break missingId;
      }

      // The cast needs the root element to be a ConstraintLayout.
      return new CommonTxtItemBinding((ConstraintLayout) rootView, classifyTitle);
    }
    // Reached only when the text view is absent, so the message always names classify_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
