/*
 * Wraps the bubble_layout tree, whose root is itself a BubbleLayout, so binding needs no child
 * lookups. bind only casts the root and stores that same object in both rootView and bubbleLayout.
 */
package os.mall.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import os.basic.components.bubble.BubbleLayout;
import os.mall.helper.R;

/**
 * 自定义气泡
 */
public final class BubbleLayoutBinding implements ViewBinding {
    @NonNull
    private final BubbleLayout rootView;

    @NonNull
    public final BubbleLayout bubbleLayout;

    private BubbleLayoutBinding(@NonNull BubbleLayout rootView, @NonNull BubbleLayout bubbleLayout) {
        this.rootView = rootView;
        // The same reference as rootView. The public field exposes it with its BubbleLayout type,
        // while getRoot returns it as well.
        this.bubbleLayout = bubbleLayout;
    }

    @Override
    @NonNull
    public BubbleLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BubbleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BubbleLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bubble_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BubbleLayoutBinding bind(@NonNull View rootView) {
        // Checked explicitly because the NonNull annotation does not stop a null argument at run
        // time; the exception names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view passed in is not a BubbleLayout.
        BubbleLayout bubbleLayout = (BubbleLayout) rootView;
        return new BubbleLayoutBinding((BubbleLayout) rootView, bubbleLayout);
    }
}
