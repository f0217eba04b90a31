/*
 * Binds the fragment_product_category layout: a ConstraintLayout root and thirteen required
 * children, among them three RecyclerViews, a Guideline and a plain View. inflate creates the tree
 * and delegates to bind, which resolves each child by ID in declaration order. bind then returns a
 * complete instance or throws naming the first missing ID. The fields are final and set once by
 * the private constructor, so one instance always refers to one view tree.
 */
package os.mall.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import os.mall.helper.R;

public final class FragmentProductCategoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView backBtn;

    @NonNull
    public final MaterialButton cancelBtn;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final RecyclerView firstCategoryRv;

    /**
     * A Guideline is itself a View in the tree, so it is looked up and required exactly like the
     * visible children.
     */
    @NonNull
    public final Guideline guideline9;

    @NonNull
    public final MaterialTextView leftTitle;

    @NonNull
    public final LinearLayout linearLayout10;

    /**
     * Typed as plain View, so any view class carrying the masked ID satisfies the lookup.
     */
    @NonNull
    public final View masked;

    @NonNull
    public final RecyclerView secondCategoryRv;

    @NonNull
    public final LinearLayout showPopUpWindow;

    @NonNull
    public final ShapeableImageView showPopUpWindowDrop;

    @NonNull
    public final MaterialButton submitBtn;

    @NonNull
    public final RecyclerView thirdCategoryRv;

    /**
     * Stores the references without checking them; the null checks all happen in bind before this
     * is called.
     */
    private FragmentProductCategoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView backBtn, @NonNull MaterialButton cancelBtn,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull RecyclerView firstCategoryRv, @NonNull Guideline guideline9,
            @NonNull MaterialTextView leftTitle, @NonNull LinearLayout linearLayout10,
            @NonNull View masked, @NonNull RecyclerView secondCategoryRv,
            @NonNull LinearLayout showPopUpWindow,
            @NonNull ShapeableImageView showPopUpWindowDrop,
            @NonNull MaterialButton submitBtn, @NonNull RecyclerView thirdCategoryRv) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.cancelBtn = cancelBtn;
        this.constraintLayout = constraintLayout;
        this.firstCategoryRv = firstCategoryRv;
        this.guideline9 = guideline9;
        this.leftTitle = leftTitle;
        this.linearLayout10 = linearLayout10;
        this.masked = masked;
        this.secondCategoryRv = secondCategoryRv;
        this.showPopUpWindow = showPopUpWindow;
        this.showPopUpWindowDrop = showPopUpWindowDrop;
        this.submitBtn = submitBtn;
        this.thirdCategoryRv = thirdCategoryRv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProductCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating without a container; the root then has no layout parameters until
        // something adds it to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The returned view is the layout's root, not parent, because attachToRoot is false here.
        // Adding it is left to the next step.
        View root = inflater.inflate(R.layout.fragment_product_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProductCategoryBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with id holding the missing view's ID.
        int id;
        // Lookups run in the order listed, so when several views are missing, only the earliest
        // one in this order appears in the exception.
        missingId: {
            id = R.id.back_btn;
            ShapeableImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.cancel_btn;
            MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.first_category_rv;
            // The generic lookup is cast to the declared type on assignment. A view with this ID
            // that is not a RecyclerView throws ClassCastException here instead of breaking out.
            RecyclerView firstCategoryRv = ViewBindings.findChildViewById(rootView, id);
            if (firstCategoryRv == null) {
                break missingId;
            }

            id = R.id.guideline9;
            // If two descendants share an ID, the lookup returns the first match, scanning
            // rootView's children in index order. Only that one is bound.
            Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
            if (guideline9 == null) {
                break missingId;
            }

            id = R.id.left_title;
            MaterialTextView leftTitle = ViewBindings.findChildViewById(rootView, id);
            if (leftTitle == null) {
                break missingId;
            }

            id = R.id.linearLayout10;
            LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout10 == null) {
                break missingId;
            }

            id = R.id.masked;
            View masked = ViewBindings.findChildViewById(rootView, id);
            if (masked == null) {
                break missingId;
            }

            id = R.id.second_category_rv;
            RecyclerView secondCategoryRv = ViewBindings.findChildViewById(rootView, id);
            if (secondCategoryRv == null) {
                break missingId;
            }

            id = R.id.show_pop_up_window;
            LinearLayout showPopUpWindow = ViewBindings.findChildViewById(rootView, id);
            if (showPopUpWindow == null) {
                break missingId;
            }

            id = R.id.show_pop_up_window_drop;
            ShapeableImageView showPopUpWindowDrop = ViewBindings.findChildViewById(rootView, id);
            if (showPopUpWindowDrop == null) {
                break missingId;
            }

            id = R.id.submit_btn;
            MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
            if (submitBtn == null) {
                break missingId;
            }

            id = R.id.third_category_rv;
            RecyclerView thirdCategoryRv = ViewBindings.findChildViewById(rootView, id);
            if (thirdCategoryRv == null) {
                break missingId;
            }

            // All thirteen children exist at this point. Only the root's type is still unchecked,
            // and the cast throws if it is not a ConstraintLayout.
            return new FragmentProductCategoryBinding((ConstraintLayout) rootView, backBtn,
                    cancelBtn, constraintLayout, firstCategoryRv, guideline9,
                    leftTitle, linearLayout10, masked, secondCategoryRv, showPopUpWindow,
                    showPopUpWindowDrop, submitBtn, thirdCategoryRv);
        }
        // Converts the numeric ID into its package:id/name form. Example: a missing guideline9
        // reports a name ending in id/guideline9.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
