/*
 * Gives typed access to a close button, a text view, a RecyclerView and a submit button in the
 * cancel_dispatch_reason_sheet layout, all under a ConstraintLayout root. Both inflate overloads
 * inflate that layout and hand the root to bind. bind finds each child by ID among the root's
 * descendants and constructs the binding only when all four exist. A missing child ends in a
 * NullPointerException that names its resource, so every public field of a returned instance is
 * non-null.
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

/**
 * 中止派送原因布局
 */
public final class CancelDispatchReasonSheetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView closeBtn;

    @NonNull
    public final MaterialTextView materialTextView22;

    /**
     * Nothing here sets an adapter or layout manager on this list; the binding only locates it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialButton submitBtn;

    /**
     * Private constructor; bind calls it only after all four child lookups have succeeded.
     */
    private CancelDispatchReasonSheetBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ShapeableImageView closeBtn,
                                             @NonNull MaterialTextView materialTextView22,
                                             @NonNull RecyclerView recyclerView,
                                             @NonNull MaterialButton submitBtn) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.materialTextView22 = materialTextView22;
        this.recyclerView = recyclerView;
        this.submitBtn = submitBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CancelDispatchReasonSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling inflate(inflater, null, false): the root is detached and has no layout
        // params derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CancelDispatchReasonSheetBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the sheet's own root for bind. When
        // attaching is requested, it happens in the next step, and that step requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.cancel_dispatch_reason_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CancelDispatchReasonSheetBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out to report its ID.
        int id;
        missingId:
        {
            id = R.id.close_btn;
            // ViewBindings.findChildViewById searches the descendants of rootView, so how deeply
            // the child is nested does not matter.
            ShapeableImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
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

            id = R.id.submit_btn;
            MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
            if (submitBtn == null) {
                break missingId;
            }

            // The root cast succeeds only when the layout's root is a ConstraintLayout; any other
            // type throws ClassCastException.
            return new CancelDispatchReasonSheetBinding((ConstraintLayout) rootView, closeBtn,
                    materialTextView22, recyclerView, submitBtn);
        }
        // Turns the failing ID into its full resource name. For example, submit_btn is checked
        // last, so if only it is absent, the three earlier lookups succeed and the message ends in
        // id/submit_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
