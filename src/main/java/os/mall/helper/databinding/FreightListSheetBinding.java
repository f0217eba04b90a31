/*
 * Wraps the freight_list_sheet layout and exposes its close image, list, submit button and title
 * text as typed fields. Callers either inflate the layout, optionally into a parent, or pass an
 * already inflated root to bind. In both cases bind resolves the four children in a fixed order
 * and refuses to build a binding if any one is absent. Only the root stays private; getRoot hands
 * it out for use as the sheet's content view.
 */
package os.mall.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import os.mall.helper.R;

public final class FreightListSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView closeBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final MaterialTextView titleRv;

  private FreightListSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView closeBtn, @NonNull RecyclerView recyclerView,
      @NonNull MaterialButton submitBtn, @NonNull MaterialTextView titleRv) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.recyclerView = recyclerView;
    this.submitBtn = submitBtn;
    this.titleRv = titleRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreightListSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached root. It is equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreightListSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps root as the inflated layout itself, which is what bind and its
    // ConstraintLayout cast expect.
    View root = inflater.inflate(R.layout.freight_list_sheet, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws here, before any view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreightListSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run close_btn, recycler_view, submit_btn, title_rv. If recycler_view is missing,
      // the loop of checks stops there, so submit_btn and title_rv are never searched and the
      // message names recycler_view.
      id = R.id.close_btn;
      ShapeableImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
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

      id = R.id.title_rv;
      MaterialTextView titleRv = ViewBindings.findChildViewById(rootView, id);
      if (titleRv == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, so every public field holds a live
      // view.
      return new FreightListSheetBinding((ConstraintLayout) rootView, closeBtn, recyclerView,
          submitBtn, titleRv);
    }
    // The thrown NullPointerException carries the resource name of the first missing view, not the
    // raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
