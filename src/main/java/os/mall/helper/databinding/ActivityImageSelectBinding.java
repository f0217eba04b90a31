/*
 * Binds the image-select layout, whose root is a LinearLayout holding one fragment container.
 * Either inflate overload inflates the layout resource and passes the tree to bind. bind finds the
 * container by id and builds the binding, or throws naming the id if the container is absent.
 */
package os.mall.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.mall.helper.R;

public final class ActivityImageSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView imageSelectContainer;

  /**
   * Private; instances come only from bind, after the container lookup has succeeded.
   */
  private ActivityImageSelectBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView imageSelectContainer) {
    this.rootView = rootView;
    this.imageSelectContainer = imageSelectContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_select, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.image_select_container;
      FragmentContainerView imageSelectContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new ActivityImageSelectBinding((LinearLayout) rootView, imageSelectContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
