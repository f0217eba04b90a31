/*
 * Wraps the picture_select_sheet layout by inflating it, or by taking a root that is already
 * inflated, then finding four child views by id and keeping them in final fields alongside the
 * LinearLayout root. Both inflate overloads end in bind, so every instance comes out of bind's
 * lookups. If a child is missing, construction stops with an exception, and no binding with a null
 * field is ever returned.
 */
package os.mall.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import os.mall.helper.R;

public final class PictureSelectSheetBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The root is private and reached through getRoot. bind casts it to LinearLayout, so a root of
   * any other type fails there with ClassCastException.
   */
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout localImg;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout shopLib;

  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton submitBtn;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout tackPicture;

  private PictureSelectSheetBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull android.widget.LinearLayout localImg,
      @androidx.annotation.NonNull android.widget.LinearLayout shopLib,
      @androidx.annotation.NonNull com.google.android.material.button.MaterialButton submitBtn,
      @androidx.annotation.NonNull android.widget.LinearLayout tackPicture) {
    this.rootView = rootView;
    this.localImg = localImg;
    this.shopLib = shopLib;
    this.submitBtn = submitBtn;
    this.tackPicture = tackPicture;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static PictureSelectSheetBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // The parent is null and nothing is attached, so the root's layout_ attributes are not applied
    // against any parent.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PictureSelectSheetBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent.
    // The parent still supplies the root's layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.picture_select_sheet, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static PictureSelectSheetBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order: local_img, shop_lib, submit_btn, tack_picture. If shop_lib and
    // tack_picture are both absent, id still holds shop_lib when the block is left, so only
    // shop_lib is reported.
    missingId: {
      id = R.id.local_img;
      android.widget.LinearLayout localImg = ViewBindings.findChildViewById(rootView, id);
      if (localImg == null) {
        break missingId;
      }

      id = R.id.shop_lib;
      android.widget.LinearLayout shopLib = ViewBindings.findChildViewById(rootView, id);
      if (shopLib == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      com.google.android.material.button.MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tack_picture;
      android.widget.LinearLayout tackPicture = ViewBindings.findChildViewById(rootView, id);
      if (tackPicture == null) {
        break missingId;
      }

      return new PictureSelectSheetBinding((android.widget.LinearLayout) rootView, localImg, shopLib,
          submitBtn, tackPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
