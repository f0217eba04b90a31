/*
 * Binds the six child views of the captcha_dialog layout, which has a ConstraintLayout root: two
 * image buttons, a plain View, a WordImageView and two text views. Callers obtain an instance
 * through an inflate overload or through bind, and both routes end in bind. bind resolves each
 * child by ID in a fixed order and stops at the first one that is absent. Because the constructor
 * runs only after every lookup succeeds, all of the public fields are non-null whenever an
 * instance exists.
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

import os.basic.components.custom.WordImageView;
import os.mall.helper.R;

/**
 * 文本验证码Dialog
 */
public final class CaptchaDialogBinding implements ViewBinding {
    /**
     * Private root of the bound tree; callers reach it through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView closeDialogBtn;

    @NonNull
    public final ShapeableImageView refreshBtn;

    /**
     * Typed only as View, so any view with this ID passes the lookup regardless of its class.
     */
    @NonNull
    public final View view;

    @NonNull
    public final WordImageView wordImg;

    @NonNull
    public final MaterialTextView wordTip;

    @NonNull
    public final MaterialTextView wordTitle;

    /**
     * Only bind calls this constructor, so each argument has already been checked for null.
     */
    private CaptchaDialogBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ShapeableImageView closeDialogBtn,
                                 @NonNull ShapeableImageView refreshBtn, @NonNull View view,
                                 @NonNull WordImageView wordImg, @NonNull MaterialTextView wordTip,
                                 @NonNull MaterialTextView wordTitle) {
        this.rootView = rootView;
        this.closeDialogBtn = closeDialogBtn;
        this.refreshBtn = refreshBtn;
        this.view = view;
        this.wordImg = wordImg;
        this.wordTip = wordTip;
        this.wordTitle = wordTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CaptchaDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, which leaves the root unattached and without
        // container-specific layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CaptchaDialogBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so that layout params match its type; the inflater never
        // attaches the root here.
        View root = inflater.inflate(R.layout.captcha_dialog, parent, false);
        // A true attachToParent with a null parent fails at addView, so callers pass a container
        // whenever they ask for attachment.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CaptchaDialogBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out to report its ID.
        int id;
        missingId:
        {
            id = R.id.close_dialog_btn;
            ShapeableImageView closeDialogBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeDialogBtn == null) {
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

            id = R.id.word_img;
            // If the view found under word_img is not a WordImageView, the assignment throws
            // ClassCastException instead of reaching the missing-ID path.
            WordImageView wordImg = ViewBindings.findChildViewById(rootView, id);
            if (wordImg == null) {
                break missingId;
            }

            id = R.id.word_tip;
            MaterialTextView wordTip = ViewBindings.findChildViewById(rootView, id);
            if (wordTip == null) {
                break missingId;
            }

            id = R.id.word_title;
            MaterialTextView wordTitle = ViewBindings.findChildViewById(rootView, id);
            if (wordTitle == null) {
                break missingId;
            }

            // Casting the root demands that the captcha_dialog layout is rooted in a
            // ConstraintLayout.
            return new CaptchaDialogBinding((ConstraintLayout) rootView, closeDialogBtn,
                    refreshBtn, view, wordImg, wordTip, wordTitle);
        }
        // id holds the ID whose lookup returned null. For example, if word_tip and word_title are
        // both absent, the message names only word_tip, because the search stops at the first
        // failure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
