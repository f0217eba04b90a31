/*
 * Binds the home_page_store layout: a ConstraintLayout root with twenty-four required children.
 * These are eighteen text views, two cards, a guideline, an image view, a RecyclerView and a plain
 * View. inflate builds the tree, and bind resolves all children by ID in a fixed order, failing on
 * the first one absent. Only a fully resolved tree yields an instance, and its fields are final
 * for that instance's lifetime. Nothing here sets text, images or adapters; callers fill the views
 * through the public fields afterwards.
 */
package os.basic.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import os.basic.components.R;

public final class HomePageStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView actualAmountTxt;

  @NonNull
  public final MaterialTextView customerUnitPrice;

  /**
   * A ConstraintLayout guideline only positions other views and draws nothing. It is still a
   * required lookup, so removing it from the layout makes bind throw even though nothing visible
   * would change.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MaterialTextView lineChartTitle;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final MaterialCardView materialCardView2;

  @NonNull
  public final MaterialTextView materialTextView10;

  @NonNull
  public final MaterialTextView materialTextView11;

  @NonNull
  public final MaterialTextView materialTextView12;

  @NonNull
  public final MaterialTextView materialTextView14;

  @NonNull
  public final MaterialTextView materialTextView15;

  @NonNull
  public final MaterialTextView materialTextView5;

  @NonNull
  public final MaterialTextView materialTextView6;

  @NonNull
  public final MaterialTextView materialTextView7;

  @NonNull
  public final MaterialTextView materialTextView9;

  @NonNull
  public final MaterialTextView payCount;

  @NonNull
  public final MaterialTextView payUserCount;

  @NonNull
  public final MaterialTextView refundPrice;

  @NonNull
  public final MaterialTextView registerUserCount;

  @NonNull
  public final ShapeableImageView remindFreeze;

  /**
   * Only the reference is held. This class attaches no adapter or layout manager, so the list
   * shows nothing until the caller sets them.
   */
  @NonNull
  public final RecyclerView totalDataRv;

  @NonNull
  public final MaterialTextView tradeAmountTxt;

  /**
   * Typed as plain View, so the layout may place any widget class under this ID and the lookup
   * still succeeds. Callers get only View methods unless they cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final MaterialTextView visitUserCount;

  /**
   * The parameter order must match the argument list in bind exactly. Most parameters share the
   * MaterialTextView type, so swapping two of them would still compile but bind the wrong widgets
   * to the fields.
   */
  private HomePageStoreBinding(@NonNull ConstraintLayout rootView,
                               @NonNull MaterialTextView actualAmountTxt,
                               @NonNull MaterialTextView customerUnitPrice,
                               @NonNull Guideline guideline, @NonNull MaterialTextView lineChartTitle,
                               @NonNull MaterialCardView materialCardView,
                               @NonNull MaterialCardView materialCardView2,
                               @NonNull MaterialTextView materialTextView10,
                               @NonNull MaterialTextView materialTextView11,
                               @NonNull MaterialTextView materialTextView12,
                               @NonNull MaterialTextView materialTextView14,
                               @NonNull MaterialTextView materialTextView15,
                               @NonNull MaterialTextView materialTextView5,
                               @NonNull MaterialTextView materialTextView6,
                               @NonNull MaterialTextView materialTextView7,
                               @NonNull MaterialTextView materialTextView9,
                               @NonNull MaterialTextView payCount,
                               @NonNull MaterialTextView payUserCount,
                               @NonNull MaterialTextView refundPrice,
                               @NonNull MaterialTextView registerUserCount,
                               @NonNull ShapeableImageView remindFreeze,
                               @NonNull RecyclerView totalDataRv,
                               @NonNull MaterialTextView tradeAmountTxt, @NonNull View view,
                               @NonNull MaterialTextView visitUserCount) {
    this.rootView = rootView;
    this.actualAmountTxt = actualAmountTxt;
    this.customerUnitPrice = customerUnitPrice;
    this.guideline = guideline;
    this.lineChartTitle = lineChartTitle;
    this.materialCardView = materialCardView;
    this.materialCardView2 = materialCardView2;
    this.materialTextView10 = materialTextView10;
    this.materialTextView11 = materialTextView11;
    this.materialTextView12 = materialTextView12;
    this.materialTextView14 = materialTextView14;
    this.materialTextView15 = materialTextView15;
    this.materialTextView5 = materialTextView5;
    this.materialTextView6 = materialTextView6;
    this.materialTextView7 = materialTextView7;
    this.materialTextView9 = materialTextView9;
    this.payCount = payCount;
    this.payUserCount = payUserCount;
    this.refundPrice = refundPrice;
    this.registerUserCount = registerUserCount;
    this.remindFreeze = remindFreeze;
    this.totalDataRv = totalDataRv;
    this.tradeAmountTxt = tradeAmountTxt;
    this.view = view;
    this.visitUserCount = visitUserCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageStoreBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. A true attachToParent relies on a non-null parent, because the
    // view is added explicitly afterwards.
    View root = inflater.inflate(R.layout.home_page_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageStoreBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block; its ID is then reported.
    int id;
    missingId: {
      // Lookups run in lexicographic order of the field names, and the first null ends the search.
      // When several children are missing, only the earliest in this order is reported.
      id = R.id.actual_amount_txt;
      // findChildViewById returns null when rootView is not a ViewGroup, and otherwise searches
      // the children's subtrees, never the root itself. Its generic result is cast to the declared
      // local type, so a view of another class under this ID raises ClassCastException instead of
      // the missing-view exception.
      MaterialTextView actualAmountTxt = ViewBindings.findChildViewById(rootView, id);
      if (actualAmountTxt == null) {
        break missingId;
      }

      id = R.id.customer_unit_price;
      MaterialTextView customerUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (customerUnitPrice == null) {
        break missingId;
      }

      // The guideline must carry this ID in the layout even though it is invisible; a guideline
      // without it counts as missing.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // This ID is also required by the line chart section binding, so the two layouts share this
      // resource name.
      id = R.id.line_chart_title;
      MaterialTextView lineChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineChartTitle == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.materialCardView2;
      MaterialCardView materialCardView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView2 == null) {
        break missingId;
      }

      // Because the names sort as strings, materialTextView10 through materialTextView15 are
      // checked before materialTextView5. With both materialTextView12 and materialTextView5
      // absent, the exception names materialTextView12.
      id = R.id.materialTextView10;
      MaterialTextView materialTextView10 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView10 == null) {
        break missingId;
      }

      id = R.id.materialTextView11;
      MaterialTextView materialTextView11 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView11 == null) {
        break missingId;
      }

      id = R.id.materialTextView12;
      MaterialTextView materialTextView12 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView12 == null) {
        break missingId;
      }

      id = R.id.materialTextView14;
      MaterialTextView materialTextView14 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView14 == null) {
        break missingId;
      }

      id = R.id.materialTextView15;
      MaterialTextView materialTextView15 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView15 == null) {
        break missingId;
      }

      // materialTextView5 through materialTextView9 come last among the numbered text views, after
      // materialTextView15, because of the string ordering above.
      id = R.id.materialTextView5;
      MaterialTextView materialTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView5 == null) {
        break missingId;
      }

      id = R.id.materialTextView6;
      MaterialTextView materialTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView6 == null) {
        break missingId;
      }

      id = R.id.materialTextView7;
      MaterialTextView materialTextView7 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView7 == null) {
        break missingId;
      }

      id = R.id.materialTextView9;
      MaterialTextView materialTextView9 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView9 == null) {
        break missingId;
      }

      id = R.id.pay_count;
      MaterialTextView payCount = ViewBindings.findChildViewById(rootView, id);
      if (payCount == null) {
        break missingId;
      }

      id = R.id.pay_user_count;
      MaterialTextView payUserCount = ViewBindings.findChildViewById(rootView, id);
      if (payUserCount == null) {
        break missingId;
      }

      id = R.id.refund_price;
      MaterialTextView refundPrice = ViewBindings.findChildViewById(rootView, id);
      if (refundPrice == null) {
        break missingId;
      }

      id = R.id.register_user_count;
      MaterialTextView registerUserCount = ViewBindings.findChildViewById(rootView, id);
      if (registerUserCount == null) {
        break missingId;
      }

      // This is the only ShapeableImageView in this layout. A non-image widget under remind_freeze
      // fails the typed cast rather than the null check.
      id = R.id.remind_freeze;
      ShapeableImageView remindFreeze = ViewBindings.findChildViewById(rootView, id);
      if (remindFreeze == null) {
        break missingId;
      }

      // Only the presence and class of the list are checked here. Its contents are populated
      // elsewhere.
      id = R.id.total_data_rv;
      RecyclerView totalDataRv = ViewBindings.findChildViewById(rootView, id);
      if (totalDataRv == null) {
        break missingId;
      }

      id = R.id.trade_amount_txt;
      MaterialTextView tradeAmountTxt = ViewBindings.findChildViewById(rootView, id);
      if (tradeAmountTxt == null) {
        break missingId;
      }

      // The lookup uses the generic View type, so this check passes for whatever widget carries
      // the view ID; it fails only when the ID is absent.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.visit_user_count;
      MaterialTextView visitUserCount = ViewBindings.findChildViewById(rootView, id);
      if (visitUserCount == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed. The root cast then requires a
      // ConstraintLayout, or it throws ClassCastException.
      return new HomePageStoreBinding((ConstraintLayout) rootView, actualAmountTxt,
          customerUnitPrice, guideline, lineChartTitle, materialCardView, materialCardView2,
          materialTextView10, materialTextView11, materialTextView12, materialTextView14,
          materialTextView15, materialTextView5, materialTextView6, materialTextView7,
          materialTextView9, payCount, payUserCount, refundPrice, registerUserCount, remindFreeze,
          totalDataRv, tradeAmountTxt, view, visitUserCount);
    }
    // id still holds the last ID tried, which is the one that came back null. For example, if
    // refund_price is absent, id equals R.id.refund_price here and that name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
