/*
 * Binds the fragment_product_specs layout: a ConstraintLayout root with six required children, a
 * RecyclerView and a MaterialButton among them. Either inflate overload creates the tree and hands
 * it to bind. bind looks up each child by ID in a fixed order, then fills the private constructor
 * or throws on the first missing view. The fields are final, so the instance stays tied to the
 * tree it was built from.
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
import com.google.android.material.textview.MaterialTextView;

import os.mall.helper.R;

public final class FragmentProductSpecsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView backBtn;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final MaterialTextView leftTitle;

    /**
     * A LinearLayout with the linearLayout10 ID; another binding uses the same ID name, and each
     * looks it up only within its own root.
     */
    @NonNull
    public final LinearLayout linearLayout10;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Shares the submit_btn ID with other layouts; each binding's lookup stays inside its own
     * root, so these never collide.
     */
    @NonNull
    public final MaterialButton submitBtn;

    private FragmentProductSpecsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView backBtn, @NonNull ConstraintLayout constraintLayout,
            @NonNull MaterialTextView leftTitle, @NonNull LinearLayout linearLayout10,
            @NonNull RecyclerView recyclerView, @NonNull MaterialButton submitBtn) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.constraintLayout = constraintLayout;
        this.leftTitle = leftTitle;
        this.linearLayout10 = linearLayout10;
        this.recyclerView = recyclerView;
        this.submitBtn = submitBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProductSpecsBinding inflate(@NonNull LayoutInflater inflater) {
        // No container is given, so the root's layout_ attributes are dropped at inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProductSpecsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value the layout root; addView then attaches it only
        // when asked, and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_product_specs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProductSpecsBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with id holding the missing view's ID.
        int id;
        // Each lookup assigns id first, so a break leaves id naming the first child found missing
        // in this order.
        missingId: {
            id = R.id.back_btn;
            ShapeableImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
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

            // All six children were found; the root cast still throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new FragmentProductSpecsBinding((ConstraintLayout) rootView, backBtn,
                    constraintLayout, leftTitle, linearLayout10, recyclerView, submitBtn);
        }
        // Example: if left_title is absent, id holds R.id.left_title and the message ends with a
        // name of the form package:id/left_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
