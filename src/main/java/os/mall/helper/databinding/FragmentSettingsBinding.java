/*
 * Binds the settings layout's root to six child views: three ConstraintLayouts, a text view, a
 * plain View and an OrderTopBar. The inflate overloads lead into bind, which looks the ids up in a
 * fixed order. It throws a NullPointerException naming the first one missing, so a returned
 * binding has all six fields set. The root is kept private and reached through getRoot.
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

import com.google.android.material.textview.MaterialTextView;

import os.basic.components.custom.OrderTopBar;
import os.mall.helper.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout logOffBtn;

  @NonNull
  public final MaterialTextView logOutBtn;

  @NonNull
  public final ConstraintLayout privacyPolicyBtn;

  @NonNull
  public final ConstraintLayout serviceAgreementBtn;

  /**
   * Typed as plain View, so a view of any class under status_view satisfies the lookup.
   */
  @NonNull
  public final View statusView;

  /**
   * Must be an OrderTopBar or a subclass of it; otherwise the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final OrderTopBar topBar;

  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout logOffBtn, @NonNull MaterialTextView logOutBtn,
      @NonNull ConstraintLayout privacyPolicyBtn, @NonNull ConstraintLayout serviceAgreementBtn,
      @NonNull View statusView, @NonNull OrderTopBar topBar) {
    this.rootView = rootView;
    this.logOffBtn = logOffBtn;
    this.logOutBtn = logOutBtn;
    this.privacyPolicyBtn = privacyPolicyBtn;
    this.serviceAgreementBtn = serviceAgreementBtn;
    this.statusView = statusView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so the root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // log_off_btn is checked before log_out_btn, so if both are missing the error names
      // log_off_btn.
      id = R.id.log_off_btn;
      ConstraintLayout logOffBtn = ViewBindings.findChildViewById(rootView, id);
      if (logOffBtn == null) {
        break missingId;
      }

      id = R.id.log_out_btn;
      MaterialTextView logOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logOutBtn == null) {
        break missingId;
      }

      id = R.id.privacy_policy_btn;
      ConstraintLayout privacyPolicyBtn = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyBtn == null) {
        break missingId;
      }

      id = R.id.service_agreement_btn;
      ConstraintLayout serviceAgreementBtn = ViewBindings.findChildViewById(rootView, id);
      if (serviceAgreementBtn == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      OrderTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((ConstraintLayout) rootView, logOffBtn, logOutBtn,
          privacyPolicyBtn, serviceAgreementBtn, statusView, topBar);
    }
    // Converts the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
