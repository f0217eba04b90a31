/*
 * Holds typed references to fourteen required child views of the fragment_product layout, plus
 * that layout's ConstraintLayout root. Both inflate overloads build the view tree and pass it to
 * bind. A tree inflated elsewhere can go straight to bind. bind looks up every required child in a
 * fixed order. It then either hands all fourteen to the private constructor or throws, naming the
 * first child it could not find. After that the instance only returns the same view objects and
 * never searches the tree again.
 */
package os.mall.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import os.mall.helper.R;

public final class FragmentProductBinding implements ViewBinding {
    /**
     * Top of the inflated tree, exposed only through getRoot. bind fills it by casting the view it
     * was given, so it is the very object passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView bulkOperationBtn;

    /**
     * A descendant whose ID is constraintLayout, never the root itself, because the lookups in
     * bind search only below the view they are given.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final MaterialCardView materialCardView3;

    @NonNull
    public final MaterialTextView materialTextView8;

    @NonNull
    public final ShapeableImageView newProduct;

    @NonNull
    public final TextInputEditText searchBar;

    @NonNull
    public final ShapeableImageView selectAllBtn;

    @NonNull
    public final MaterialCardView selectAllLayout;

    @NonNull
    public final View statusView;

    @NonNull
    public final MaterialTextView stockManagerBtn;

    @NonNull
    public final MaterialButton submitBtn;

    @NonNull
    public final SwipeRefreshLayout swiperRefresh;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager2;

    /**
     * Private, so bind is the only way to create an instance. Every field therefore refers to a
     * view that was actually found.
     */
    private FragmentProductBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView bulkOperationBtn,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull MaterialCardView materialCardView3,
            @NonNull MaterialTextView materialTextView8,
            @NonNull ShapeableImageView newProduct, @NonNull TextInputEditText searchBar,
            @NonNull ShapeableImageView selectAllBtn,
            @NonNull MaterialCardView selectAllLayout, @NonNull View statusView,
            @NonNull MaterialTextView stockManagerBtn, @NonNull MaterialButton submitBtn,
            @NonNull SwipeRefreshLayout swiperRefresh, @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.bulkOperationBtn = bulkOperationBtn;
        this.constraintLayout = constraintLayout;
        this.materialCardView3 = materialCardView3;
        this.materialTextView8 = materialTextView8;
        this.newProduct = newProduct;
        this.searchBar = searchBar;
        this.selectAllBtn = selectAllBtn;
        this.selectAllLayout = selectAllLayout;
        this.statusView = statusView;
        this.stockManagerBtn = stockManagerBtn;
        this.submitBtn = submitBtn;
        this.swiperRefresh = swiperRefresh;
        this.tabLayout = tabLayout;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater drops the root's layout_ attributes because it has no
        // container to build layout parameters from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching. With true, LayoutInflater returns
        // the parent rather than the new root, and bind needs the layout's own root. The parent is
        // still passed so the root's layout parameters are built for that container type.
        View root = inflater.inflate(R.layout.fragment_product, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or this call throws
            // NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProductBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with id holding the missing view's ID.
        int id;
        // Each step sets id before its lookup, so after a break the last value assigned names the
        // view that came back null. Later lookups are never tried.
        missingId: {
            id = R.id.bulk_operation_btn;
            // findChildViewById searches only the children of rootView. If rootView is not a
            // ViewGroup it returns null, so this first lookup fails and bulk_operation_btn is the
            // ID reported.
            MaterialTextView bulkOperationBtn = ViewBindings.findChildViewById(rootView, id);
            if (bulkOperationBtn == null) {
                break missingId;
            }

            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.materialCardView3;
            MaterialCardView materialCardView3 = ViewBindings.findChildViewById(rootView, id);
            if (materialCardView3 == null) {
                break missingId;
            }

            id = R.id.materialTextView8;
            MaterialTextView materialTextView8 = ViewBindings.findChildViewById(rootView, id);
            if (materialTextView8 == null) {
                break missingId;
            }

            id = R.id.new_product;
            ShapeableImageView newProduct = ViewBindings.findChildViewById(rootView, id);
            if (newProduct == null) {
                break missingId;
            }

            id = R.id.search_bar;
            TextInputEditText searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.select_all_btn;
            ShapeableImageView selectAllBtn = ViewBindings.findChildViewById(rootView, id);
            if (selectAllBtn == null) {
                break missingId;
            }

            id = R.id.select_all_layout;
            MaterialCardView selectAllLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectAllLayout == null) {
                break missingId;
            }

            id = R.id.status_view;
            View statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.stock_manager_btn;
            MaterialTextView stockManagerBtn = ViewBindings.findChildViewById(rootView, id);
            if (stockManagerBtn == null) {
                break missingId;
            }

            id = R.id.submit_btn;
            MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
            if (submitBtn == null) {
                break missingId;
            }

            id = R.id.swiper_refresh;
            SwipeRefreshLayout swiperRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swiperRefresh == null) {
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

            // Reached only when all fourteen lookups succeed. The cast then throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new FragmentProductBinding((ConstraintLayout) rootView, bulkOperationBtn,
                    constraintLayout, materialCardView3, materialTextView8, newProduct, searchBar,
                    selectAllBtn, selectAllLayout, statusView, stockManagerBtn, submitBtn,
                    swiperRefresh, tabLayout, viewPager2);
        }
        // Example: if the first five views are found but search_bar is absent, id holds
        // R.id.search_bar. getResourceName then yields a name of the form package:id/search_bar,
        // which ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
