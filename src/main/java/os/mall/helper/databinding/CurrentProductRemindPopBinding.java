/*
 * Wraps the current_product_remind_pop layout. Because no child view is referenced, binding only
 * checks and casts the root, which must be a ConstraintLayout.
 */
package os.mall.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import os.mall.helper.R;

/**
 * 当前商品提醒弹窗布局
 */
public final class CurrentProductRemindPopBinding implements ViewBinding {
    /**
     * The only state held; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private CurrentProductRemindPopBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CurrentProductRemindPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CurrentProductRemindPopBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        View root = inflater.inflate(R.layout.current_product_remind_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CurrentProductRemindPopBinding bind(@NonNull View rootView) {
        // Explicit null check, since the NonNull annotation is not enforced at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup happens here, so the only possible failure is a ClassCastException when
        // the root is not a ConstraintLayout.
        return new CurrentProductRemindPopBinding((ConstraintLayout) rootView);
    }
}
