/*
 * Binds the fragment_product_search_res layout: a ConstraintLayout root with six required
 * children, including a RecyclerView, a SwipeRefreshLayout and a LinearLayout with the
 * list_empty_layout ID. inflate creates the tree and passes it to bind, which checks each child in
 * order. bind builds the instance only when all six exist; otherwise it throws, naming the first
 * missing one.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import os.mall.helper.R;

public final class FragmentProductSearchResBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView backBtn;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final MaterialTextView leftTitle;

    /**
     * Only a required reference; whether it is visible is not set here, and bind just needs the
     * view to exist.
     */
    @NonNull
    public final LinearLayout listEmptyLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Found by searching the whole subtree, so it may sit at any depth under the root, not only as
     * a direct child.
     */
    @NonNull
    public final SwipeRefreshLayout swiperRefresh;

    private FragmentProductSearchResBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView backBtn, @NonNull ConstraintLayout constraintLayout,
            @NonNull MaterialTextView leftTitle, @NonNull LinearLayout listEmptyLayout,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swiperRefresh) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.constraintLayout = constraintLayout;
        this.leftTitle = leftTitle;
        this.listEmptyLayout = listEmptyLayout;
        this.recyclerView = recyclerView;
        this.swiperRefresh = swiperRefresh;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProductSearchResBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false); the root then carries no layout parameters
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProductSearchResBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false builds layout parameters for parent's type while
        // still returning the layout's own root for bind.
        View root = inflater.inflate(R.layout.fragment_product_search_res, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProductSearchResBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with id holding the missing view's ID.
        int id;
        // The six lookups run in declaration order; when one returns null, id already holds its ID
        // for the message.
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

            id = R.id.list_empty_layout;
            LinearLayout listEmptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (listEmptyLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swiper_refresh;
            SwipeRefreshLayout swiperRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swiperRefresh == null) {
                break missingId;
            }

            // The cast is the last check; a root that is not a ConstraintLayout throws
            // ClassCastException here.
            return new FragmentProductSearchResBinding((ConstraintLayout) rootView, backBtn,
                    constraintLayout, leftTitle, listEmptyLayout, recyclerView, swiperRefresh);
        }
        // Example: if every view but recycler_view is found, the message ends with a name of the
        // form package:id/recycler_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
