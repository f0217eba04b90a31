/*
 * Binds the today_data_text_view layout, a ConstraintLayout root with one required text view, to a
 * typed field. Either inflate overload builds the tree and passes it to bind, which checks for
 * that view and throws with its resource name if it is absent.
 */
package os.mall.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import os.mall.helper.R;

public final class TodayDataTextViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView dataTitle;

  private TodayDataTextViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView dataTitle) {
    this.rootView = rootView;
    this.dataTitle = dataTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayDataTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayDataTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; it must be non-null when
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.today_data_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayDataTextViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.data_title;
      MaterialTextView dataTitle = ViewBindings.findChildViewById(rootView, id);
      if (dataTitle == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new TodayDataTextViewBinding((ConstraintLayout) rootView, dataTitle);
    }
    // With only one lookup, reaching this line always means data_title was not found under the
    // root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
