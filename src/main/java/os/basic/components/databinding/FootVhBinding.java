/*
 * Binds the foot_vh layout, a ConstraintLayout root holding one MaterialCardView stored as
 * lavLoading. Both inflate overloads end in bind. bind finds the card by ID and builds the
 * binding, or throws naming the ID when it is absent.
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

import com.google.android.material.card.MaterialCardView;

import os.basic.components.R;

public final class FootVhBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView lavLoading;

  private FootVhBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView lavLoading) {
    this.rootView = rootView;
    this.lavLoading = lavLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootVhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootVhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so that parent only provides layout parameters. The view is
    // attached by hand when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.foot_vh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootVhBinding bind(@NonNull View rootView) {
    // id holds the ID of the first child view that could not be found.
    int id;
    // lav_loading is the single required child. Its ID is stored in id before the search, so a
    // miss is reported by that resource name.
    missingId: {
      id = R.id.lav_loading;
      MaterialCardView lavLoading = ViewBindings.findChildViewById(rootView, id);
      if (lavLoading == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and the card found above becomes the public
      // lavLoading field.
      return new FootVhBinding((ConstraintLayout) rootView, lavLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
