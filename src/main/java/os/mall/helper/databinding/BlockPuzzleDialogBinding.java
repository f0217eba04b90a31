/*
 * Holds typed references to the five child views of the block_puzzle_dialog layout, whose root is
 * a ConstraintLayout. Both inflate overloads inflate that layout and pass its root to bind.
 * Callers that already have the inflated root can call bind directly. bind looks up every child by
 * ID beneath the root and builds the instance only when all five are found; otherwise it throws. A
 * returned binding therefore never has a null field, and the private constructor sets each final
 * field once.
 */
package os.mall.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import os.basic.components.custom.DragImageView;
import os.mall.helper.R;

/**
 * 滑动验证码的Dialog
 */
public final class BlockPuzzleDialogBinding implements ViewBinding {
    /**
     * Root of the tree that bind searched; it is kept private and handed out only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView closeDialogBtn;

    @NonNull
    public final DragImageView dragImage;

    @NonNull
    public final ShapeableImageView refreshBtn;

    /**
     * Declared as a plain View, so a view of any type that carries this ID satisfies the lookup.
     */
    @NonNull
    public final View view;

    @NonNull
    public final MaterialTextView wordTitle;

    /**
     * Private so that bind is the only way to create an instance, after it has checked every
     * argument for null.
     */
    private BlockPuzzleDialogBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ShapeableImageView closeDialogBtn, @NonNull DragImageView dragImage,
                                     @NonNull ShapeableImageView refreshBtn, @NonNull View view,
                                     @NonNull MaterialTextView wordTitle) {
        this.rootView = rootView;
        this.closeDialogBtn = closeDialogBtn;
        this.dragImage = dragImage;
        this.refreshBtn = refreshBtn;
        this.view = view;
        this.wordTitle = wordTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BlockPuzzleDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlockPuzzleDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create layout params of the parent's type;
        // attachToRoot stays false and attaching is done by hand below.
        View root = inflater.inflate(R.layout.block_puzzle_dialog, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlockPuzzleDialogBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out to report its ID.
        int id;
        missingId:
        {
            id = R.id.close_dialog_btn;
            ShapeableImageView closeDialogBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeDialogBtn == null) {
                break missingId;
            }

            id = R.id.drag_image;
            // If a view with this ID exists but is not a DragImageView, the assignment throws
            // ClassCastException rather than reaching the missing-ID error.
            DragImageView dragImage = ViewBindings.findChildViewById(rootView, id);
            if (dragImage == null) {
                break missingId;
            }

            id = R.id.refresh_btn;
            ShapeableImageView refreshBtn = ViewBindings.findChildViewById(rootView, id);
            if (refreshBtn == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.word_title;
            MaterialTextView wordTitle = ViewBindings.findChildViewById(rootView, id);
            if (wordTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new BlockPuzzleDialogBinding((ConstraintLayout) rootView, closeDialogBtn,
                    dragImage, refreshBtn, view, wordTitle);
        }
        // id still holds the ID that failed, because each step overwrites it before its lookup.
        // For example, if drag_image is absent, the lookups for refresh_btn, view and word_title
        // never run, and the message ends in id/drag_image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
