/*
 * Binds the total_data_item layout, whose root is a MaterialCardView, to its data_icon image view
 * and its data_title and value_txt text views. Calls flow from either inflate overload into bind,
 * which resolves the three children in that order and builds the binding only when none is
 * missing. A binding therefore always exposes a non-null card and three non-null children.
 */
package os.basic.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import os.basic.components.R;

public final class TotalDataItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView dataIcon;

  @NonNull
  public final MaterialTextView dataTitle;

  @NonNull
  public final MaterialTextView valueTxt;

  private TotalDataItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView dataIcon, @NonNull MaterialTextView dataTitle,
      @NonNull MaterialTextView valueTxt) {
    this.rootView = rootView;
    this.dataIcon = dataIcon;
    this.dataTitle = dataTitle;
    this.valueTxt = valueTxt;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the card keeps no layout parameters from inflation, so whoever adds it to
    // a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.total_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalDataItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.data_icon;
      ShapeableImageView dataIcon = ViewBindings.findChildViewById(rootView, id);
      if (dataIcon == null) {
        break missingId;
      }

      id = R.id.data_title;
      MaterialTextView dataTitle = ViewBindings.findChildViewById(rootView, id);
      if (dataTitle == null) {
        break missingId;
      }

      id = R.id.value_txt;
      MaterialTextView valueTxt = ViewBindings.findChildViewById(rootView, id);
      if (valueTxt == null) {
        break missingId;
      }

      // The card cast fails with a ClassCastException if bind is handed a view that is not a
      // MaterialCardView, such as one of the card's children.
      return new TotalDataItemBinding((MaterialCardView) rootView, dataIcon, dataTitle, valueTxt);
    }
    // getResourceName gives the full package-qualified name of the id that was not found, which is
    // what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
