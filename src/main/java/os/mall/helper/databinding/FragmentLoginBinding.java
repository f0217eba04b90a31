/*
 * Binds the login layout to typed fields. inflate builds the view tree and hands its root to bind.
 * bind looks up each of the ten ids under that root in a fixed order and passes the views it finds
 * to the private constructor. The first id with no view ends the lookup and is named in a
 * NullPointerException, so a binding is never built with a view missing. The fields are final, and
 * getRoot returns the root that was inflated or passed to bind.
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

/**
 * Holds the views of R.layout.fragment_login, whose root is a ConstraintLayout. All ten
 * views are required.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton loginBtn;

  @NonNull
  public final ShapeableImageView loginCodeImg;

  @NonNull
  public final MaterialTextView loginPrivacyPolicy;

  @NonNull
  public final MaterialTextView loginType;

  @NonNull
  public final MaterialTextView registerTxt;

  @NonNull
  public final MaterialTextView requestCodeTxt;

  @NonNull
  public final ShapeableImageView serviceAgreementBtn;

  @NonNull
  public final View statusView;

  @NonNull
  public final TextInputEditText userName;

  @NonNull
  public final TextInputEditText userPassword;

  /**
   * Private: instances come only from bind, once every lookup has succeeded.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton loginBtn, @NonNull ShapeableImageView loginCodeImg,
      @NonNull MaterialTextView loginPrivacyPolicy, @NonNull MaterialTextView loginType,
      @NonNull MaterialTextView registerTxt, @NonNull MaterialTextView requestCodeTxt,
      @NonNull ShapeableImageView serviceAgreementBtn, @NonNull View statusView,
      @NonNull TextInputEditText userName, @NonNull TextInputEditText userPassword) {
    this.rootView = rootView;
    this.loginBtn = loginBtn;
    this.loginCodeImg = loginCodeImg;
    this.loginPrivacyPolicy = loginPrivacyPolicy;
    this.loginType = loginType;
    this.registerTxt = registerTxt;
    this.requestCodeTxt = requestCodeTxt;
    this.serviceAgreementBtn = serviceAgreementBtn;
    this.statusView = statusView;
    this.userName = userName;
    this.userPassword = userPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params for the root from, so the
    // root's layout_ attributes from the XML are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned View is the layout's
    // own root rather than the parent, which bind needs. A non-null parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // The caller must pass a parent whenever attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it names the view that was not found.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below, and reaching the
    // return means all ten views were found.
    missingId: {
      id = R.id.login_btn;
      MaterialButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_code_img;
      ShapeableImageView loginCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (loginCodeImg == null) {
        break missingId;
      }

      id = R.id.login_privacy_policy;
      MaterialTextView loginPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (loginPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.login_type;
      MaterialTextView loginType = ViewBindings.findChildViewById(rootView, id);
      if (loginType == null) {
        break missingId;
      }

      id = R.id.register_txt;
      MaterialTextView registerTxt = ViewBindings.findChildViewById(rootView, id);
      if (registerTxt == null) {
        break missingId;
      }

      id = R.id.request_code_txt;
      MaterialTextView requestCodeTxt = ViewBindings.findChildViewById(rootView, id);
      if (requestCodeTxt == null) {
        break missingId;
      }

      id = R.id.service_agreement_btn;
      ShapeableImageView serviceAgreementBtn = ViewBindings.findChildViewById(rootView, id);
      if (serviceAgreementBtn == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextInputEditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_password;
      TextInputEditText userPassword = ViewBindings.findChildViewById(rootView, id);
      if (userPassword == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; any other root throws
      // ClassCastException here, after the children were already found.
      return new FragmentLoginBinding((ConstraintLayout) rootView, loginBtn, loginCodeImg,
          loginPrivacyPolicy, loginType, registerTxt, requestCodeTxt, serviceAgreementBtn,
          statusView, userName, userPassword);
    }
    // getResourceName gives the full package:type/entry name. If user_name and user_password are
    // both absent, only user_name is reported, since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
