/*
 * Provides typed access to two buttons, a text view and a RecyclerView in the
 * combination_specs_dialog layout, under a ConstraintLayout root. Every inflate path ends in bind,
 * which can also take an already inflated root. bind searches the root's descendants for each ID
 * in turn, builds the binding only when all four are present, and otherwise throws with the name
 * of the first missing ID.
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
import com.google.android.material.textview.MaterialTextView;

import os.mall.helper.R;

/**
 * 组合规格Dialog布局
 */
public final class CombinationSpecsDialogBinding implements ViewBinding {
    /**
     * Root of the bound tree; it stays private and is exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton cancelBtn;

    @NonNull
    public final MaterialTextView materialTextView43;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialButton submitBtn;

    /**
     * Private, so instances exist only after bind has verified that every child is present.
     */
    private CombinationSpecsDialogBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull MaterialButton cancelBtn,
                                          @NonNull MaterialTextView materialTextView43,
                                          @NonNull RecyclerView recyclerView,
                                          @NonNull MaterialButton submitBtn) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.materialTextView43 = materialTextView43;
        this.recyclerView = recyclerView;
        this.submitBtn = submitBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CombinationSpecsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflate: no parent, no attachment and no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CombinationSpecsDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // attachToRoot stays false so that bind receives the dialog layout's root. When
        // attachToParent is true, the root is added in the next step, which requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.combination_specs_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CombinationSpecsDialogBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out to report its ID.
        int id;
        missingId:
        {
            id = R.id.cancel_btn;
            // Both buttons are typed MaterialButton; a view under this ID of another class throws
            // ClassCastException at this assignment.
            MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.materialTextView43;
            MaterialTextView materialTextView43 = ViewBindings.findChildViewById(rootView, id);
            if (materialTextView43 == null) {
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

            // The layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new CombinationSpecsDialogBinding((ConstraintLayout) rootView, cancelBtn,
                    materialTextView43, recyclerView, submitBtn);
        }
        // id still holds the ID that failed. For example, if recycler_view is missing, cancel_btn
        // and materialTextView43 have already been found, submit_btn is never checked, and the
        // message ends in id/recycler_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
