/*
 * Binds the logistics_company_item layout. It inflates or accepts a view, finds the letter_first
 * and logistics_name text views under it, and wraps them with the ConstraintLayout root in an
 * immutable holder. Both inflate overloads end in bind, which throws before construction if either
 * view is absent.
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

public final class LogisticsCompanyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView letterFirst;

  @NonNull
  public final MaterialTextView logisticsName;

  private LogisticsCompanyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView letterFirst, @NonNull MaterialTextView logisticsName) {
    this.rootView = rootView;
    this.letterFirst = letterFirst;
    this.logisticsName = logisticsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogisticsCompanyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach step.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogisticsCompanyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the view is added by hand below, so a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.logistics_company_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogisticsCompanyItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. With letter_first present and logistics_name absent, id ends as
    // R.id.logistics_name and the exception names that resource.
    missingId: {
      id = R.id.letter_first;
      MaterialTextView letterFirst = ViewBindings.findChildViewById(rootView, id);
      if (letterFirst == null) {
        break missingId;
      }

      id = R.id.logistics_name;
      MaterialTextView logisticsName = ViewBindings.findChildViewById(rootView, id);
      if (logisticsName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws.
      return new LogisticsCompanyItemBinding((ConstraintLayout) rootView, letterFirst,
          logisticsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
