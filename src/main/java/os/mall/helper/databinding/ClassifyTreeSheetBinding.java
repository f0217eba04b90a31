/*
 * Binds the classify_tree_sheet layout: two RecyclerViews, a close button and a text view under a
 * ConstraintLayout root. The inflate overloads inflate the layout and pass the root to bind. bind
 * resolves the four children by ID and returns a binding only when none is missing. The first
 * absent child aborts binding with an exception that names its resource, so the public fields of
 * any returned instance are never null.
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
import com.google.android.material.textview.MaterialTextView;

import os.mall.helper.R;

/**
 * 展示分类树BottomSheet布局
 */
public final class ClassifyTreeSheetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * One of two RecyclerViews in this layout; this class sets no adapter or layout manager on
     * either of them.
     */
    @NonNull
    public final RecyclerView classifyNameRv;

    @NonNull
    public final ShapeableImageView closeBtn;

    @NonNull
    public final MaterialTextView materialTextView22;

    @NonNull
    public final RecyclerView titleRv;

    /**
     * Reached only from bind, after all four lookups have returned non-null views.
     */
    private ClassifyTreeSheetBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull RecyclerView classifyNameRv,
                                     @NonNull ShapeableImageView closeBtn,
                                     @NonNull MaterialTextView materialTextView22,
                                     @NonNull RecyclerView titleRv) {
        this.rootView = rootView;
        this.classifyNameRv = classifyNameRv;
        this.closeBtn = closeBtn;
        this.materialTextView22 = materialTextView22;
        this.titleRv = titleRv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassifyTreeSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is neither attached nor given layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassifyTreeSheetBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The parent is handed to the inflater only for layout params; the root is added to it
        // below only when the flag asks for it.
        View root = inflater.inflate(R.layout.classify_tree_sheet, parent, false);
        // When attachToParent is true the parent must not be null, because addView is invoked on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassifyTreeSheetBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out to report its ID.
        int id;
        missingId:
        {
            id = R.id.classify_name_rv;
            // If a view with this ID exists but is not a RecyclerView, ClassCastException is
            // thrown here instead of the missing-ID error.
            RecyclerView classifyNameRv = ViewBindings.findChildViewById(rootView, id);
            if (classifyNameRv == null) {
                break missingId;
            }

            id = R.id.close_btn;
            ShapeableImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.materialTextView22;
            MaterialTextView materialTextView22 = ViewBindings.findChildViewById(rootView, id);
            if (materialTextView22 == null) {
                break missingId;
            }

            id = R.id.title_rv;
            RecyclerView titleRv = ViewBindings.findChildViewById(rootView, id);
            if (titleRv == null) {
                break missingId;
            }

            // The root cast assumes the layout's top element is a ConstraintLayout and throws
            // ClassCastException otherwise.
            return new ClassifyTreeSheetBinding((ConstraintLayout) rootView, classifyNameRv,
                    closeBtn, materialTextView22, titleRv);
        }
        // id holds the ID that failed. For example, if close_btn is missing, classify_name_rv has
        // already been found, but materialTextView22 and title_rv are never looked up, and the
        // message ends in id/close_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
