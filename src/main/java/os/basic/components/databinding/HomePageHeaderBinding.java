/*
 * Holds typed references to the six children of the home_page_header layout under a
 * ConstraintLayout root: four image views and two text views. Either inflate overload builds the
 * view tree and hands it to bind, which looks up each child by resource ID, stops at the first one
 * that is absent, and builds the binding only when all six are found. Every field is final and set
 * once in the private constructor, so the only way to get an instance is through bind.
 */
package os.basic.components.databinding;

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

import os.basic.components.R;

public final class HomePageHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView loginExit;

  @NonNull
  public final ShapeableImageView messageIcon;

  @NonNull
  public final ShapeableImageView scanBtn;

  @NonNull
  public final ShapeableImageView userAvatar;

  @NonNull
  public final MaterialTextView userMobile;

  @NonNull
  public final MaterialTextView userName;

  private HomePageHeaderBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ShapeableImageView loginExit,
                                @NonNull ShapeableImageView messageIcon,
                                @NonNull ShapeableImageView scanBtn,
                                @NonNull ShapeableImageView userAvatar,
                                @NonNull MaterialTextView userMobile,
                                @NonNull MaterialTextView userName) {
    this.rootView = rootView;
    this.loginExit = loginExit;
    this.messageIcon = messageIcon;
    this.scanBtn = scanBtn;
    this.userAvatar = userAvatar;
    this.userMobile = userMobile;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to generate layout parameters from, so the
    // root's XML layout attributes are not applied until the view is added to some parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters; the view is
    // added explicitly below instead. A true attachToParent therefore needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.home_page_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageHeaderBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block; its ID is then reported.
    int id;
    missingId: {
      // If login_exit and message_icon are found but scan_btn is not, the break leaves id at
      // R.id.scan_btn. The message then names scan_btn, and user_avatar and the later children are
      // never looked up.
      id = R.id.login_exit;
      ShapeableImageView loginExit = ViewBindings.findChildViewById(rootView, id);
      if (loginExit == null) {
        break missingId;
      }

      id = R.id.message_icon;
      ShapeableImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.scan_btn;
      ShapeableImageView scanBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanBtn == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ShapeableImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_mobile;
      MaterialTextView userMobile = ViewBindings.findChildViewById(rootView, id);
      if (userMobile == null) {
        break missingId;
      }

      id = R.id.user_name;
      MaterialTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root class raises
      // ClassCastException here, and only after all six lookups have succeeded.
      return new HomePageHeaderBinding((ConstraintLayout) rootView, loginExit, messageIcon, scanBtn,
          userAvatar, userMobile, userName);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message
    // identifies the view in the layout rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
