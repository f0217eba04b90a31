/*
 * Collects the nine child views of the check_reject_sheet layout under a ConstraintLayout root.
 * Among them are a close button, four text views, two TextInputEditText fields, a NestedScrollView
 * and a submit button. Both inflate overloads feed the inflated root into bind, which looks up
 * each child by ID in a fixed order. The private constructor runs only when all nine lookups
 * succeed. Otherwise bind throws and names the first missing ID, so a caller never receives a
 * partly filled binding.
 */
package os.mall.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import os.mall.helper.R;

/**
 * BottomSheet布局
 */
public final class CheckRejectSheetBinding implements ViewBinding {
    /**
     * Root of the searched tree, kept private and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView closeBtn;

    @NonNull
    public final MaterialTextView materialTextView22;

    @NonNull
    public final MaterialTextView materialTextView49;

    @NonNull
    public final MaterialTextView materialTextView51;

    @NonNull
    public final MaterialTextView reasonNumber;

    /**
     * This binding only locates the input field; it does not set or read its text.
     */
    @NonNull
    public final TextInputEditText rejectReasonEdit;

    @NonNull
    public final TextInputEditText remarkEdit;

    /**
     * The lookup searches every descendant of the root, so this scroll container and any views
     * nested inside it are found in the same way.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final MaterialButton submitBtn;

    /**
     * Private constructor with ten non-null arguments, all checked by bind before the call, so
     * each field is non-null for the instance's lifetime.
     */
    private CheckRejectSheetBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ShapeableImageView closeBtn,
                                    @NonNull MaterialTextView materialTextView22,
                                    @NonNull MaterialTextView materialTextView49,
                                    @NonNull MaterialTextView materialTextView51,
                                    @NonNull MaterialTextView reasonNumber,
                                    @NonNull TextInputEditText rejectReasonEdit,
                                    @NonNull TextInputEditText remarkEdit,
                                    @NonNull NestedScrollView scrollView,
                                    @NonNull MaterialButton submitBtn) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.materialTextView22 = materialTextView22;
        this.materialTextView49 = materialTextView49;
        this.materialTextView51 = materialTextView51;
        this.reasonNumber = reasonNumber;
        this.rejectReasonEdit = rejectReasonEdit;
        this.remarkEdit = remarkEdit;
        this.scrollView = scrollView;
        this.submitBtn = submitBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckRejectSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, giving a detached root without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckRejectSheetBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is forced to false so that inflate returns the layout's own root, the view
        // bind expects. The parent only shapes the layout params.
        View root = inflater.inflate(R.layout.check_reject_sheet, parent, false);
        // Manual attachment calls addView on the parent, so a true flag requires a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckRejectSheetBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out to report its ID.
        int id;
        missingId:
        {
            id = R.id.close_btn;
            // findChildViewById returns null when no descendant has this ID, which sends control
            // to the error path below.
            ShapeableImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.materialTextView22;
            MaterialTextView materialTextView22 = ViewBindings.findChildViewById(rootView, id);
            if (materialTextView22 == null) {
                break missingId;
            }

            id = R.id.materialTextView49;
            MaterialTextView materialTextView49 = ViewBindings.findChildViewById(rootView, id);
            if (materialTextView49 == null) {
                break missingId;
            }

            id = R.id.materialTextView51;
            MaterialTextView materialTextView51 = ViewBindings.findChildViewById(rootView, id);
            if (materialTextView51 == null) {
                break missingId;
            }

            id = R.id.reason_number;
            MaterialTextView reasonNumber = ViewBindings.findChildViewById(rootView, id);
            if (reasonNumber == null) {
                break missingId;
            }

            id = R.id.reject_reason_edit;
            // A view under this ID that is not a TextInputEditText throws ClassCastException at
            // this assignment, not the missing-ID exception.
            TextInputEditText rejectReasonEdit = ViewBindings.findChildViewById(rootView, id);
            if (rejectReasonEdit == null) {
                break missingId;
            }

            id = R.id.remark_edit;
            TextInputEditText remarkEdit = ViewBindings.findChildViewById(rootView, id);
            if (remarkEdit == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.submit_btn;
            MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
            if (submitBtn == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root class throws ClassCastException
            // at this cast.
            return new CheckRejectSheetBinding((ConstraintLayout) rootView, closeBtn,
                    materialTextView22, materialTextView49, materialTextView51, reasonNumber,
                    rejectReasonEdit, remarkEdit, scrollView, submitBtn);
        }
        // Each step stores its ID in id before the lookup, so id is the first failing one here.
        // For example, if remark_edit and submit_btn are both missing, the lookups pass close_btn
        // through reject_reason_edit, stop at remark_edit, and the message ends in id/remark_edit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
