/*
 * Binds the order layout to typed fields. inflate builds the views and sends the root to bind,
 * which resolves ten ids under that root in declaration order and passes them to the private
 * constructor. The first id that yields no view halts the chain and throws a NullPointerException
 * carrying its resource name. A binding therefore exists only when all ten views were found, and
 * getRoot returns the root it was bound from.
 */
package os.mall.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import os.mall.helper.R;

/**
 * Holds the views of R.layout.fragment_order, whose root is a ConstraintLayout: the title, the search bar, the
 * filter button, the tabs with their pager, and the floating pick-up code button.
 */
public final class FragmentOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final MaterialCardView materialCardView6;

  @NonNull
  public final MaterialTextView materialTextView52;

  @NonNull
  public final MaterialTextView materialTextView53;

  @NonNull
  public final MaterialTextView materialTextView60;

  @NonNull
  public final MaterialTextView orderFilter;

  @NonNull
  public final LinearLayout scanLayout;

  @NonNull
  public final ShapeableImageView shapeableImageView12;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so a binding can only come from bind after all ten lookups succeed.
   */
  private FragmentOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout8, @NonNull MaterialCardView materialCardView6,
      @NonNull MaterialTextView materialTextView52, @NonNull MaterialTextView materialTextView53,
      @NonNull MaterialTextView materialTextView60, @NonNull MaterialTextView orderFilter,
      @NonNull LinearLayout scanLayout, @NonNull ShapeableImageView shapeableImageView12,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.linearLayout8 = linearLayout8;
    this.materialCardView6 = materialCardView6;
    this.materialTextView52 = materialTextView52;
    this.materialTextView53 = materialTextView53;
    this.materialTextView60 = materialTextView60;
    this.orderFilter = orderFilter;
    this.scanLayout = scanLayout;
    this.shapeableImageView12 = shapeableImageView12;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout_ attributes are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not the parent, for bind to
    // work on. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so once the block is left it holds the id that failed.
    int id;
    // A break from any lookup skips the constructor call and continues at the error path after the
    // block.
    missingId: {
      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.materialCardView6;
      // The found view is cast to MaterialCardView on assignment; a view of another class under
      // this id throws ClassCastException rather than a missing-view error.
      MaterialCardView materialCardView6 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView6 == null) {
        break missingId;
      }

      id = R.id.materialTextView52;
      MaterialTextView materialTextView52 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView52 == null) {
        break missingId;
      }

      id = R.id.materialTextView53;
      MaterialTextView materialTextView53 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView53 == null) {
        break missingId;
      }

      id = R.id.materialTextView60;
      MaterialTextView materialTextView60 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView60 == null) {
        break missingId;
      }

      id = R.id.order_filter;
      MaterialTextView orderFilter = ViewBindings.findChildViewById(rootView, id);
      if (orderFilter == null) {
        break missingId;
      }

      id = R.id.scan_layout;
      LinearLayout scanLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanLayout == null) {
        break missingId;
      }

      id = R.id.shapeableImageView12;
      ShapeableImageView shapeableImageView12 = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView12 == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Requires rootView itself to be a ConstraintLayout; any other root type throws
      // ClassCastException after all ten children were found.
      return new FragmentOrderBinding((ConstraintLayout) rootView, linearLayout8, materialCardView6,
          materialTextView52, materialTextView53, materialTextView60, orderFilter, scanLayout,
          shapeableImageView12, tabLayout, viewPager2);
    }
    // If every id but view_pager2 resolves, the nine earlier lookups succeed and the message names
    // view_pager2 in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
