/*
 * Binds the fragment_product_search layout, whose root, unlike the other bindings alongside it, is
 * a LinearLayout. It has eight required children, including a FlowLayout and a text input. inflate
 * turns the layout into views and delegates to bind. bind resolves each child by ID, in the listed
 * order, before constructing the instance. A missing child aborts with an exception naming it, so
 * no partly filled binding ever exists.
 */
package os.mall.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import os.basic.components.custom.FlowLayout;
import os.mall.helper.R;

public final class FragmentProductSearchBinding implements ViewBinding {
    /**
     * Typed LinearLayout to match the layout's root; getRoot returns this type, and bind casts to
     * it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeableImageView backBtn;

    /**
     * Declared as a LinearLayout, so the view with clear_btn as ID must be a LinearLayout, not a
     * button class, or the lookup assignment throws ClassCastException.
     */
    @NonNull
    public final LinearLayout clearBtn;

    @NonNull
    public final ShapeableImageView clearEtBtn;

    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * FlowLayout comes from the os.basic.components.custom package; bind only needs it to be a
     * View subclass found under this ID.
     */
    @NonNull
    public final FlowLayout flowLayout;

    @NonNull
    public final MaterialTextView materialTextView56;

    @NonNull
    public final TextInputEditText searchBar;

    @NonNull
    public final MaterialTextView searchTxt;

    private FragmentProductSearchBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeableImageView backBtn, @NonNull LinearLayout clearBtn,
            @NonNull ShapeableImageView clearEtBtn, @NonNull ConstraintLayout constraintLayout,
            @NonNull FlowLayout flowLayout, @NonNull MaterialTextView materialTextView56,
            @NonNull TextInputEditText searchBar, @NonNull MaterialTextView searchTxt) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.clearBtn = clearBtn;
        this.clearEtBtn = clearEtBtn;
        this.constraintLayout = constraintLayout;
        this.flowLayout = flowLayout;
        this.materialTextView56 = materialTextView56;
        this.searchBar = searchBar;
        this.searchTxt = searchTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProductSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProductSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that root is the LinearLayout itself; when attaching, the manual
        // addView makes parent non-null a requirement.
        View root = inflater.inflate(R.layout.fragment_product_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProductSearchBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with id holding the missing view's ID.
        int id;
        // Eight lookups run in this order; the first null ends the block with id still set to that
        // view's ID.
        missingId: {
            id = R.id.back_btn;
            ShapeableImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.clear_btn;
            LinearLayout clearBtn = ViewBindings.findChildViewById(rootView, id);
            if (clearBtn == null) {
                break missingId;
            }

            id = R.id.clear_et_btn;
            ShapeableImageView clearEtBtn = ViewBindings.findChildViewById(rootView, id);
            if (clearEtBtn == null) {
                break missingId;
            }

            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.flow_layout;
            FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
            if (flowLayout == null) {
                break missingId;
            }

            id = R.id.materialTextView56;
            MaterialTextView materialTextView56 = ViewBindings.findChildViewById(rootView, id);
            if (materialTextView56 == null) {
                break missingId;
            }

            id = R.id.search_bar;
            TextInputEditText searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.search_txt;
            MaterialTextView searchTxt = ViewBindings.findChildViewById(rootView, id);
            if (searchTxt == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed. The cast throws ClassCastException if
            // the root is not a LinearLayout, even though every child exists.
            return new FragmentProductSearchBinding((LinearLayout) rootView, backBtn, clearBtn,
                    clearEtBtn, constraintLayout, flowLayout, materialTextView56, searchBar,
                    searchTxt);
        }
        // getResourceName throws Resources.NotFoundException instead if the ID has no entry in
        // rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
