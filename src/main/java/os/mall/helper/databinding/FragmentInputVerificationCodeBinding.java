/*
 * Gives typed access to the fragment_input_verification_code layout: a back image, a title, a code
 * input field and a submit button. The inflate methods inflate the layout and pass the tree to
 * bind. bind requires all five child ids and builds the binding through the private constructor,
 * throwing on the first id it cannot find.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import os.mall.helper.R;

public final class FragmentInputVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView backBtn;

  /**
   * A nested ConstraintLayout whose id is constraintLayout. It is a different view from the
   * private rootView, even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MaterialTextView leftTitle;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final TextInputEditText verifyCodeInput;

  private FragmentInputVerificationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView backBtn, @NonNull ConstraintLayout constraintLayout,
      @NonNull MaterialTextView leftTitle, @NonNull MaterialButton submitBtn,
      @NonNull TextInputEditText verifyCodeInput) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.constraintLayout = constraintLayout;
    this.leftTitle = leftTitle;
    this.submitBtn = submitBtn;
    this.verifyCodeInput = verifyCodeInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated without attaching. If attachToParent is true, parent.addView
   * attaches it before the lookups, which requires a non-null parent.
   */
  @NonNull
  public static FragmentInputVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_input_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputVerificationCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // back_btn is checked first, so it is the id named whenever it is among the missing views.
    missingId: {
      id = R.id.back_btn;
      ShapeableImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.left_title;
      MaterialTextView leftTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.verify_code_input;
      TextInputEditText verifyCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeInput == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. The nested constraintLayout found above does
      // not satisfy this cast.
      return new FragmentInputVerificationCodeBinding((ConstraintLayout) rootView, backBtn,
          constraintLayout, leftTitle, submitBtn, verifyCodeInput);
    }
    // For example, if verify_code_input is absent, the message names
    // os.mall.helper:id/verify_code_input. The exception is a NullPointerException rather than a
    // dedicated type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
