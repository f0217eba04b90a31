/*
 * Wraps the logistics_company_sheet layout, exposing a close image, a letter text, an editable
 * number field, a list, a SidebarView, a clear image and one view kept under its layout id.
 * inflate produces the view tree and bind resolves the seven children in a fixed order. bind then
 * builds the binding only if none is missing. The logistics_number and materialTextView22 ids are
 * the same R.id constants used by InputLogisticsSheetBinding. Each lookup is scoped to the
 * rootView it is given, so the two bindings find different views.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import os.basic.components.custom.SidebarView;
import os.mall.helper.R;

public final class LogisticsCompanySheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView closeBtn;

  @NonNull
  public final MaterialTextView letterView;

  @NonNull
  public final TextInputEditText logisticsNumber;

  @NonNull
  public final MaterialTextView materialTextView22;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds a SidebarView from os.basic.components.custom. It is matched by the side_bar id and
   * assigned at that type.
   */
  @NonNull
  public final SidebarView sideBar;

  /**
   * Although named like a text, it is bound as a ShapeableImageView.
   */
  @NonNull
  public final ShapeableImageView txtClean;

  /**
   * Only bind calls this, and only after all seven lookups succeed.
   */
  private LogisticsCompanySheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView closeBtn, @NonNull MaterialTextView letterView,
      @NonNull TextInputEditText logisticsNumber, @NonNull MaterialTextView materialTextView22,
      @NonNull RecyclerView recyclerView, @NonNull SidebarView sideBar,
      @NonNull ShapeableImageView txtClean) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.letterView = letterView;
    this.logisticsNumber = logisticsNumber;
    this.materialTextView22 = materialTextView22;
    this.recyclerView = recyclerView;
    this.sideBar = sideBar;
    this.txtClean = txtClean;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogisticsCompanySheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogisticsCompanySheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflated root is returned rather than the parent, so bind
    // receives the layout's own top view.
    View root = inflater.inflate(R.layout.logistics_company_sheet, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogisticsCompanySheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Seven lookups run in declared order. For example, if letter_view and side_bar are both
      // absent, the block stops at letter_view, and the later views, side_bar included, are never
      // searched.
      id = R.id.close_btn;
      ShapeableImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.letter_view;
      MaterialTextView letterView = ViewBindings.findChildViewById(rootView, id);
      if (letterView == null) {
        break missingId;
      }

      id = R.id.logistics_number;
      // This id is shared with the input logistics layout. The match comes only from views under
      // this rootView, so the other sheet's field is never returned here.
      TextInputEditText logisticsNumber = ViewBindings.findChildViewById(rootView, id);
      if (logisticsNumber == null) {
        break missingId;
      }

      id = R.id.materialTextView22;
      MaterialTextView materialTextView22 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView22 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.side_bar;
      // The result is assigned as a SidebarView, so a view of another type under side_bar would
      // fail with ClassCastException rather than a null check.
      SidebarView sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.txt_clean;
      ShapeableImageView txtClean = ViewBindings.findChildViewById(rootView, id);
      if (txtClean == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout here; every other argument is already known non-null.
      return new LogisticsCompanySheetBinding((ConstraintLayout) rootView, closeBtn, letterView,
          logisticsNumber, materialTextView22, recyclerView, sideBar, txtClean);
    }
    // Reports the full resource name of the first missing view as a NullPointerException, so a
    // layout change that drops or renames one of these ids fails here on first bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
