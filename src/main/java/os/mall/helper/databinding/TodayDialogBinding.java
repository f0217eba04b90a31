/*
 * Binds the today_dialog layout to typed fields for its four required child views under a
 * ConstraintLayout root. Either inflate overload builds the tree and passes it to bind. bind
 * resolves the four ids in order and constructs the binding only when every one is found;
 * otherwise it throws, naming the first missing id.
 */
package os.mall.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import os.mall.helper.R;

public final class TodayDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView materialTextView59;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final LinearLayout textList;

  private TodayDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView materialTextView59, @NonNull ScrollView scrollView2,
      @NonNull MaterialButton submitBtn, @NonNull LinearLayout textList) {
    this.rootView = rootView;
    this.materialTextView59 = materialTextView59;
    this.scrollView2 = scrollView2;
    this.submitBtn = submitBtn;
    this.textList = textList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.today_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Labeled block: a break leaves id at the failed lookup. For example, if scrollView2 is
    // missing, the first lookup succeeds, id is left at R.id.scrollView2, the submit_btn and
    // text_list lookups never run, and the throw reports scrollView2.
    missingId: {
      id = R.id.materialTextView59;
      MaterialTextView materialTextView59 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView59 == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.text_list;
      LinearLayout textList = ViewBindings.findChildViewById(rootView, id);
      if (textList == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new TodayDialogBinding((ConstraintLayout) rootView, materialTextView59, scrollView2,
          submitBtn, textList);
    }
    // getResourceName gives the package:type/entry form, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
