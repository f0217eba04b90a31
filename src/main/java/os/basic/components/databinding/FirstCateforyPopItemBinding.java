/*
 * Binds the first_catefory_pop_item layout, which has no child views to look up. The only state
 * kept is the ConstraintLayout root. Both inflate overloads pass the inflated view to bind, which
 * validates and casts it.
 */
package os.basic.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import os.basic.components.R;

public final class FirstCateforyPopItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FirstCateforyPopItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstCateforyPopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstCateforyPopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here. Attaching is done separately below, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.first_catefory_pop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstCateforyPopItemBinding bind(@NonNull View rootView) {
    // The explicit null check is the only validation, because there are no children to search for.
    // Without it, a null root would be stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a ConstraintLayout.
    return new FirstCateforyPopItemBinding((ConstraintLayout) rootView);
  }
}
