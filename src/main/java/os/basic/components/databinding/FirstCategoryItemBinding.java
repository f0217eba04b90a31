/*
 * Binds the first_category_item layout, whose LinearLayout root holds a single MaterialTextView.
 * Both inflate overloads inflate the layout and hand the tree to bind. bind finds the text view by
 * ID and builds the binding, or throws when it is absent. getRoot and the public field are then
 * how callers reach the views.
 */
package os.basic.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import os.basic.components.R;

public final class FirstCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView categoryName;

  private FirstCategoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView categoryName) {
    this.rootView = rootView;
    this.categoryName = categoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only contributes layout parameters. Attaching
    // happens manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.first_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstCategoryItemBinding bind(@NonNull View rootView) {
    // id holds the ID of the first child view that could not be found.
    int id;
    // With only one required child, a break here always means category_name was not found, and id
    // still holds that ID for the message.
    missingId: {
      id = R.id.category_name;
      MaterialTextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, unlike the ConstraintLayout roots of the sibling
      // bindings; a mismatch throws ClassCastException.
      return new FirstCategoryItemBinding((LinearLayout) rootView, categoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
