/*
 * Gives typed access to the fragment_image_select layout, whose root is a LinearLayout holding
 * three clickable rows and a submit button. The inflate methods inflate the layout and pass the
 * tree to bind. bind resolves four ids in a fixed order, and it either returns a binding with
 * every field set or throws, naming the first missing id.
 */
package os.mall.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import os.mall.helper.R;

public final class FragmentImageSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout localImg;

  @NonNull
  public final LinearLayout shopLib;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final LinearLayout tackPicture;

  /**
   * Reached only through bind, which has already rejected any null view.
   */
  private FragmentImageSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout localImg, @NonNull LinearLayout shopLib,
      @NonNull MaterialButton submitBtn, @NonNull LinearLayout tackPicture) {
    this.rootView = rootView;
    this.localImg = localImg;
    this.shopLib = shopLib;
    this.submitBtn = submitBtn;
    this.tackPicture = tackPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Here the root is a LinearLayout, so parent supplies params matching that root. attachToParent
   * true needs a non-null parent for addView.
   */
  @NonNull
  public static FragmentImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_image_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The order local_img, shop_lib, submit_btn, tack_picture decides which id is reported when
    // more than one is missing.
    missingId: {
      id = R.id.local_img;
      LinearLayout localImg = ViewBindings.findChildViewById(rootView, id);
      if (localImg == null) {
        break missingId;
      }

      id = R.id.shop_lib;
      LinearLayout shopLib = ViewBindings.findChildViewById(rootView, id);
      if (shopLib == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tack_picture;
      LinearLayout tackPicture = ViewBindings.findChildViewById(rootView, id);
      if (tackPicture == null) {
        break missingId;
      }

      // Throws ClassCastException if the tree's root is not a LinearLayout, even when all four
      // children were found.
      return new FragmentImageSelectBinding((LinearLayout) rootView, localImg, shopLib, submitBtn,
          tackPicture);
    }
    // The failed id is turned into a readable resource name, such as os.mall.helper:id/shop_lib.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
