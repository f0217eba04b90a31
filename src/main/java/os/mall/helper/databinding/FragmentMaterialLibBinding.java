/*
 * Binds the material library layout to typed fields. inflate creates the tree and passes its root
 * to bind. bind resolves twelve ids under that root one by one and hands the views to the private
 * constructor. A lookup that finds nothing stops the chain and throws a NullPointerException
 * naming that id. The result therefore holds either every view or is never created, and getRoot
 * returns the root it was bound to.
 */
package os.mall.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import os.mall.helper.R;

/**
 * Holds the views of R.layout.fragment_material_lib, whose root is a ConstraintLayout. All
 * twelve views are required.
 */
public final class FragmentMaterialLibBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView backBtn;

  /**
   * A ConstraintLayout inside the root, found by its own id; it is a different view from rootView
   * even though both share the type.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View mask;

  @NonNull
  public final View masked;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputEditText searchBar;

  @NonNull
  public final MaterialTextView searchBtn;

  @NonNull
  public final ShapeableImageView showPopUpWindow;

  @NonNull
  public final MaterialTextView sortTypeTxt;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout uploadTimeSortLayout;

  /**
   * Reached only from bind, with all twelve views already resolved.
   */
  private FragmentMaterialLibBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView backBtn, @NonNull ConstraintLayout constraintLayout,
      @NonNull View mask, @NonNull View masked, @NonNull RecyclerView recyclerView,
      @NonNull TextInputEditText searchBar, @NonNull MaterialTextView searchBtn,
      @NonNull ShapeableImageView showPopUpWindow, @NonNull MaterialTextView sortTypeTxt,
      @NonNull MaterialButton submitBtn, @NonNull TabLayout tabLayout,
      @NonNull LinearLayout uploadTimeSortLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.constraintLayout = constraintLayout;
    this.mask = mask;
    this.masked = masked;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.searchBtn = searchBtn;
    this.showPopUpWindow = showPopUpWindow;
    this.sortTypeTxt = sortTypeTxt;
    this.submitBtn = submitBtn;
    this.tabLayout = tabLayout;
    this.uploadTimeSortLayout = uploadTimeSortLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterialLibBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout_ attributes have no parent
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself, which bind must
    // receive. Attaching, when asked, is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_material_lib, parent, false);
    // attachToParent true with a null parent fails at addView, so the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaterialLibBinding bind(@NonNull View rootView) {
    // Always set before each lookup, so it identifies the failing view once control leaves the
    // block.
    int id;
    // Every break lands after this block, on the error path; only a full run of lookups reaches
    // the return inside it.
    missingId: {
      id = R.id.back_btn;
      // findChildViewById is generic, so the found view is cast to the declared type on
      // assignment. A view of another class under back_btn throws ClassCastException rather than
      // taking the missing-view path.
      ShapeableImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.masked;
      View masked = ViewBindings.findChildViewById(rootView, id);
      if (masked == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_bar;
      TextInputEditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_btn;
      MaterialTextView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.show_pop_up_window;
      ShapeableImageView showPopUpWindow = ViewBindings.findChildViewById(rootView, id);
      if (showPopUpWindow == null) {
        break missingId;
      }

      id = R.id.sort_type_txt;
      MaterialTextView sortTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeTxt == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.upload_time_sort_layout;
      LinearLayout uploadTimeSortLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadTimeSortLayout == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout for this cast to succeed.
      return new FragmentMaterialLibBinding((ConstraintLayout) rootView, backBtn, constraintLayout,
          mask, masked, recyclerView, searchBar, searchBtn, showPopUpWindow, sortTypeTxt,
          submitBtn, tabLayout, uploadTimeSortLayout);
    }
    // Reports only the first failure in lookup order. With back_btn missing, back_btn is named
    // however many later ids are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
