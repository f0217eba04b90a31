/*
 * Binds the views of the fragment_order_search layout, whose root is a LinearLayout. inflate
 * creates the tree and passes its root to bind, which finds eight views by id and stores them with
 * the root in a new instance. Both entry points end in bind, so a tree lacking any of the eight
 * ids is rejected the same way, with a NullPointerException that names the first missing id.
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

/**
 * Instances are immutable holders. Ids such as back_btn and constraintLayout are also looked up by
 * FragmentOrderSearchResultBinding, and each binding resolves them only within the root it is
 * given.
 */
public final class FragmentOrderSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All eight fields are set by bind only after every lookup succeeds, so on a built instance none
   * is null.
   */
  @NonNull
  public final ShapeableImageView backBtn;

  @NonNull
  public final LinearLayout clearBtn;

  @NonNull
  public final ShapeableImageView clearEtBtn;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * FlowLayout comes from os.basic.components.custom. The view under flow_layout must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final MaterialTextView materialTextView56;

  @NonNull
  public final TextInputEditText searchBar;

  @NonNull
  public final MaterialTextView searchTxt;

  private FragmentOrderSearchBinding(@NonNull LinearLayout rootView,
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
  public static FragmentOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root even when parent is given. parent
    // only supplies layout params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_order_search, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderSearchBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id kept for the error message.
    int id;
    // Lookups go back_btn, clear_btn, clear_et_btn, constraintLayout, flow_layout,
    // materialTextView56, search_bar, search_txt. For a tree missing only search_txt, the seven
    // earlier lookups succeed and the message names search_txt.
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
      // The inferred TextInputEditText type is enforced at this assignment, so a plain EditText
      // under search_bar throws ClassCastException instead of breaking out.
      TextInputEditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_txt;
      MaterialTextView searchTxt = ViewBindings.findChildViewById(rootView, id);
      if (searchTxt == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. That same object is stored and later
      // returned by getRoot.
      return new FragmentOrderSearchBinding((LinearLayout) rootView, backBtn, clearBtn, clearEtBtn,
          constraintLayout, flowLayout, materialTextView56, searchBar, searchTxt);
    }
    // getResourceName gives the package:type/entry name used in the message, and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
