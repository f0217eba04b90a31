/*
 * Binds the stock_adjust_dialog layout to typed fields so callers reach its nineteen required
 * child views without calling findViewById themselves. Either inflate overload builds the view
 * tree and passes it to bind. Callers can also call bind directly on a tree inflated elsewhere.
 * bind looks up every id before it calls the private constructor, so a binding exists only when
 * all the views were found. All fields are final and point into the one view tree that getRoot
 * returns, so any state lives in those views and not in this class.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import os.mall.helper.R;

public final class StockAdjustDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView addAddInputLayout;

  @NonNull
  public final MaterialCardView addSubInputLayout;

  @NonNull
  public final ShapeableImageView adjustAddBtn;

  @NonNull
  public final TextInputEditText adjustAddInput;

  @NonNull
  public final MaterialTextView adjustAddTxt;

  @NonNull
  public final ShapeableImageView adjustSubBtn;

  @NonNull
  public final TextInputEditText adjustSubInput;

  @NonNull
  public final MaterialTextView adjustSubTxt;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final TextInputEditText coverInput;

  @NonNull
  public final MaterialCardView coverInputLayout;

  @NonNull
  public final ShapeableImageView coverUpdateBtn;

  @NonNull
  public final ShapeableImageView incrementUpdateBtn;

  @NonNull
  public final MaterialTextView materialTextView37;

  @NonNull
  public final MaterialTextView materialTextView38;

  @NonNull
  public final MaterialTextView materialTextView39;

  @NonNull
  public final MaterialTextView materialTextView40;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final MaterialCardView whiteMask;

  /**
   * Takes views that bind has already found to be non-null and only stores them, with no lookups
   * or checks of its own; being private, it can be reached only through bind, which keeps that
   * guarantee.
   */
  private StockAdjustDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView addAddInputLayout, @NonNull MaterialCardView addSubInputLayout,
      @NonNull ShapeableImageView adjustAddBtn, @NonNull TextInputEditText adjustAddInput,
      @NonNull MaterialTextView adjustAddTxt, @NonNull ShapeableImageView adjustSubBtn,
      @NonNull TextInputEditText adjustSubInput, @NonNull MaterialTextView adjustSubTxt,
      @NonNull MaterialButton cancelBtn, @NonNull TextInputEditText coverInput,
      @NonNull MaterialCardView coverInputLayout, @NonNull ShapeableImageView coverUpdateBtn,
      @NonNull ShapeableImageView incrementUpdateBtn,
      @NonNull MaterialTextView materialTextView37,
      @NonNull MaterialTextView materialTextView38,
      @NonNull MaterialTextView materialTextView39,
      @NonNull MaterialTextView materialTextView40, @NonNull MaterialButton submitBtn,
      @NonNull MaterialCardView whiteMask) {
    this.rootView = rootView;
    this.addAddInputLayout = addAddInputLayout;
    this.addSubInputLayout = addSubInputLayout;
    this.adjustAddBtn = adjustAddBtn;
    this.adjustAddInput = adjustAddInput;
    this.adjustAddTxt = adjustAddTxt;
    this.adjustSubBtn = adjustSubBtn;
    this.adjustSubInput = adjustSubInput;
    this.adjustSubTxt = adjustSubTxt;
    this.cancelBtn = cancelBtn;
    this.coverInput = coverInput;
    this.coverInputLayout = coverInputLayout;
    this.coverUpdateBtn = coverUpdateBtn;
    this.incrementUpdateBtn = incrementUpdateBtn;
    this.materialTextView37 = materialTextView37;
    this.materialTextView38 = materialTextView38;
    this.materialTextView39 = materialTextView39;
    this.materialTextView40 = materialTextView40;
    this.submitBtn = submitBtn;
    this.whiteMask = whiteMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockAdjustDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params on the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockAdjustDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to build the root's layout params;
    // attaching, when asked for, is done separately below. If attachToParent is true, parent must
    // not be null or addView throws.
    View root = inflater.inflate(R.layout.stock_adjust_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static StockAdjustDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Labeled block: any break skips the return at its end and falls through to the throw below,
    // with id still holding the lookup that failed.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so each call reports only one
      // missing id. For example, if cover_input were absent, the nine lookups before it would
      // succeed, id would be left at R.id.cover_input, the nine after it would never run, and the
      // message would name cover_input.
      id = R.id.add_add_input_layout;
      MaterialCardView addAddInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addAddInputLayout == null) {
        break missingId;
      }

      id = R.id.add_sub_input_layout;
      MaterialCardView addSubInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addSubInputLayout == null) {
        break missingId;
      }

      id = R.id.adjust_add_btn;
      ShapeableImageView adjustAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (adjustAddBtn == null) {
        break missingId;
      }

      id = R.id.adjust_add_input;
      TextInputEditText adjustAddInput = ViewBindings.findChildViewById(rootView, id);
      if (adjustAddInput == null) {
        break missingId;
      }

      id = R.id.adjust_add_txt;
      MaterialTextView adjustAddTxt = ViewBindings.findChildViewById(rootView, id);
      if (adjustAddTxt == null) {
        break missingId;
      }

      id = R.id.adjust_sub_btn;
      ShapeableImageView adjustSubBtn = ViewBindings.findChildViewById(rootView, id);
      if (adjustSubBtn == null) {
        break missingId;
      }

      id = R.id.adjust_sub_input;
      TextInputEditText adjustSubInput = ViewBindings.findChildViewById(rootView, id);
      if (adjustSubInput == null) {
        break missingId;
      }

      id = R.id.adjust_sub_txt;
      MaterialTextView adjustSubTxt = ViewBindings.findChildViewById(rootView, id);
      if (adjustSubTxt == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cover_input;
      TextInputEditText coverInput = ViewBindings.findChildViewById(rootView, id);
      if (coverInput == null) {
        break missingId;
      }

      id = R.id.cover_input_layout;
      MaterialCardView coverInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverInputLayout == null) {
        break missingId;
      }

      id = R.id.cover_update_btn;
      ShapeableImageView coverUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (coverUpdateBtn == null) {
        break missingId;
      }

      id = R.id.increment_update_btn;
      ShapeableImageView incrementUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (incrementUpdateBtn == null) {
        break missingId;
      }

      id = R.id.materialTextView37;
      MaterialTextView materialTextView37 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView37 == null) {
        break missingId;
      }

      id = R.id.materialTextView38;
      MaterialTextView materialTextView38 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView38 == null) {
        break missingId;
      }

      id = R.id.materialTextView39;
      MaterialTextView materialTextView39 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView39 == null) {
        break missingId;
      }

      id = R.id.materialTextView40;
      MaterialTextView materialTextView40 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView40 == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.white_mask;
      MaterialCardView whiteMask = ViewBindings.findChildViewById(rootView, id);
      if (whiteMask == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type makes this
      // throw ClassCastException instead of returning a binding.
      return new StockAdjustDialogBinding((ConstraintLayout) rootView, addAddInputLayout,
          addSubInputLayout, adjustAddBtn, adjustAddInput, adjustAddTxt, adjustSubBtn,
          adjustSubInput, adjustSubTxt, cancelBtn, coverInput, coverInputLayout, coverUpdateBtn,
          incrementUpdateBtn, materialTextView37, materialTextView38, materialTextView39,
          materialTextView40, submitBtn, whiteMask);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // says which view is missing instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull promise on bind, since no path returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
