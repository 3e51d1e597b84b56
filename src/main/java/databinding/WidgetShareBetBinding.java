/*
 * Holds the views of the widget_share_bet layout under one FrameLayout root. They are five
 * numbered multi rows (each a sport image, a match-name text and a coefficient text), an ordinar
 * group (sport image, date, championship-name and match-name texts), a dataContent
 * ConstraintLayout, a GIF image view and an amount text. inflate builds the tree and passes it to
 * bind. bind finds all twenty-two children by ID in a fixed order and fails on the first one
 * absent, so a binding only exists when every field points to a real view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welteza.app.bet.R;

/** View binding of layout/widget_share_bet.xml. */
public final class WidgetShareBetBinding implements ViewBinding {
  /**
   * Always a FrameLayout, because bind casts the view it is given.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * First multi row. Rows 1 to 5 repeat the same image, match-name and coefficient trio, each
   * under its own numbered IDs.
   */
  @NonNull
  public final AppCompatImageView multi1SportImageView;

  @NonNull
  public final AppCompatTextView multi1MatchNameTextView;

  @NonNull
  public final AppCompatTextView multi1CoefficientTextView;

  @NonNull
  public final AppCompatImageView multi2SportImageView;

  @NonNull
  public final AppCompatTextView multi2MatchNameTextView;

  @NonNull
  public final AppCompatTextView multi2CoefficientTextView;

  @NonNull
  public final AppCompatImageView multi3SportImageView;

  @NonNull
  public final AppCompatTextView multi3MatchNameTextView;

  @NonNull
  public final AppCompatTextView multi3CoefficientTextView;

  @NonNull
  public final AppCompatImageView multi4SportImageView;

  @NonNull
  public final AppCompatTextView multi4MatchNameTextView;

  @NonNull
  public final AppCompatTextView multi4CoefficientTextView;

  @NonNull
  public final AppCompatImageView multi5SportImageView;

  @NonNull
  public final AppCompatTextView multi5MatchNameTextView;

  @NonNull
  public final AppCompatTextView multi5CoefficientTextView;

  /**
   * The ordinar group is a single block, unlike the numbered multi rows, and has a date and
   * championship name that the rows lack.
   */
  @NonNull
  public final AppCompatImageView ordinarSportImageView;

  @NonNull
  public final AppCompatTextView ordinarDateTextView;

  @NonNull
  public final AppCompatTextView ordinarChampNameTextView;

  @NonNull
  public final AppCompatTextView ordinarMatchNameTextView;

  /**
   * dataContent, gifImageView and amountTextView are found by ID like the rows, anywhere below the
   * root, however they nest.
   */
  @NonNull
  public final ConstraintLayout dataContent;

  @NonNull
  public final AppCompatImageView gifImageView;

  @NonNull
  public final AppCompatTextView amountTextView;

  /**
   * Stores the twenty-three views as final fields. Parameter order must match the single call in
   * bind: many parameters share a type, so a swap would compile but bind the wrong view.
   */
  public WidgetShareBetBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView multi1SportImageView,
      @NonNull AppCompatTextView multi1MatchNameTextView,
      @NonNull AppCompatTextView multi1CoefficientTextView,
      @NonNull AppCompatImageView multi2SportImageView,
      @NonNull AppCompatTextView multi2MatchNameTextView,
      @NonNull AppCompatTextView multi2CoefficientTextView,
      @NonNull AppCompatImageView multi3SportImageView,
      @NonNull AppCompatTextView multi3MatchNameTextView,
      @NonNull AppCompatTextView multi3CoefficientTextView,
      @NonNull AppCompatImageView multi4SportImageView,
      @NonNull AppCompatTextView multi4MatchNameTextView,
      @NonNull AppCompatTextView multi4CoefficientTextView,
      @NonNull AppCompatImageView multi5SportImageView,
      @NonNull AppCompatTextView multi5MatchNameTextView,
      @NonNull AppCompatTextView multi5CoefficientTextView,
      @NonNull AppCompatImageView ordinarSportImageView,
      @NonNull AppCompatTextView ordinarDateTextView,
      @NonNull AppCompatTextView ordinarChampNameTextView,
      @NonNull AppCompatTextView ordinarMatchNameTextView,
      @NonNull ConstraintLayout dataContent,
      @NonNull AppCompatImageView gifImageView,
      @NonNull AppCompatTextView amountTextView) {
    this.rootView = rootView;
    this.multi1SportImageView = multi1SportImageView;
    this.multi1MatchNameTextView = multi1MatchNameTextView;
    this.multi1CoefficientTextView = multi1CoefficientTextView;
    this.multi2SportImageView = multi2SportImageView;
    this.multi2MatchNameTextView = multi2MatchNameTextView;
    this.multi2CoefficientTextView = multi2CoefficientTextView;
    this.multi3SportImageView = multi3SportImageView;
    this.multi3MatchNameTextView = multi3MatchNameTextView;
    this.multi3CoefficientTextView = multi3CoefficientTextView;
    this.multi4SportImageView = multi4SportImageView;
    this.multi4MatchNameTextView = multi4MatchNameTextView;
    this.multi4CoefficientTextView = multi4CoefficientTextView;
    this.multi5SportImageView = multi5SportImageView;
    this.multi5MatchNameTextView = multi5MatchNameTextView;
    this.multi5CoefficientTextView = multi5CoefficientTextView;
    this.ordinarSportImageView = ordinarSportImageView;
    this.ordinarDateTextView = ordinarDateTextView;
    this.ordinarChampNameTextView = ordinarChampNameTextView;
    this.ordinarMatchNameTextView = ordinarMatchNameTextView;
    this.dataContent = dataContent;
    this.gifImageView = gifImageView;
    this.amountTextView = amountTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetShareBetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params, then attaches
    // by hand. attachToParent true with a null parent fails at addView.
    View rootView = inflater.inflate(R.layout.widget_share_bet, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // bind does all the lookups, so inflate and a later bind on an existing tree go through the
    // same checks.
    return bind(rootView);
  }

  @NonNull
  public static WidgetShareBetBinding bind(@NonNull View rootView) {
    // The single id variable is reused for every lookup, so each failure branch passes missing the
    // exact ID that was just absent.
    int id;
    // Lookups run in this order, and if several views are absent only the first in this order is
    // named. For example, a layout lacking both multi_2_match_name_text_view and amount_text_view
    // reports the multi_2 one.
    id = R.id.multi_1_sport_image_view;
    AppCompatImageView multi1SportImageView = ViewBindings.findChildViewById(rootView, id);
    if (multi1SportImageView == null) {
      return missing(rootView, id);
    }
    id = R.id.multi_1_match_name_text_view;
    AppCompatTextView multi1MatchNameTextView = ViewBindings.findChildViewById(rootView, id);
    if (multi1MatchNameTextView == null) {
      return missing(rootView, id);
    }
    id = R.id.multi_1_coefficient_text_view;
    AppCompatTextView multi1CoefficientTextView = ViewBindings.findChildViewById(rootView, id);
    if (multi1CoefficientTextView == null) {
      return missing(rootView, id);
    }
    // Row 2 repeats row 1's three lookups with its own IDs, and rows 3 to 5 below do the same.
    id = R.id.multi_2_sport_image_view;
    AppCompatImageView multi2SportImageView = ViewBindings.findChildViewById(rootView, id);
    if (multi2SportImageView == null) {
      return missing(rootView, id);
    }
    id = R.id.multi_2_match_name_text_view;
    AppCompatTextView multi2MatchNameTextView = ViewBindings.findChildViewById(rootView, id);
    if (multi2MatchNameTextView == null) {
      return missing(rootView, id);
    }
    id = R.id.multi_2_coefficient_text_view;
    AppCompatTextView multi2CoefficientTextView = ViewBindings.findChildViewById(rootView, id);
    if (multi2CoefficientTextView == null) {
      return missing(rootView, id);
    }
    // Each findChildViewById result is typed by the variable it is assigned to. A view of another
    // class under this ID fails with ClassCastException rather than reaching missing.
    id = R.id.multi_3_sport_image_view;
    AppCompatImageView multi3SportImageView = ViewBindings.findChildViewById(rootView, id);
    if (multi3SportImageView == null) {
      return missing(rootView, id);
    }
    id = R.id.multi_3_match_name_text_view;
    AppCompatTextView multi3MatchNameTextView = ViewBindings.findChildViewById(rootView, id);
    if (multi3MatchNameTextView == null) {
      return missing(rootView, id);
    }
    id = R.id.multi_3_coefficient_text_view;
    AppCompatTextView multi3CoefficientTextView = ViewBindings.findChildViewById(rootView, id);
    if (multi3CoefficientTextView == null) {
      return missing(rootView, id);
    }
    id = R.id.multi_4_sport_image_view;
    AppCompatImageView multi4SportImageView = ViewBindings.findChildViewById(rootView, id);
    if (multi4SportImageView == null) {
      return missing(rootView, id);
    }
    id = R.id.multi_4_match_name_text_view;
    AppCompatTextView multi4MatchNameTextView = ViewBindings.findChildViewById(rootView, id);
    if (multi4MatchNameTextView == null) {
      return missing(rootView, id);
    }
    id = R.id.multi_4_coefficient_text_view;
    AppCompatTextView multi4CoefficientTextView = ViewBindings.findChildViewById(rootView, id);
    if (multi4CoefficientTextView == null) {
      return missing(rootView, id);
    }
    id = R.id.multi_5_sport_image_view;
    AppCompatImageView multi5SportImageView = ViewBindings.findChildViewById(rootView, id);
    if (multi5SportImageView == null) {
      return missing(rootView, id);
    }
    id = R.id.multi_5_match_name_text_view;
    AppCompatTextView multi5MatchNameTextView = ViewBindings.findChildViewById(rootView, id);
    if (multi5MatchNameTextView == null) {
      return missing(rootView, id);
    }
    id = R.id.multi_5_coefficient_text_view;
    AppCompatTextView multi5CoefficientTextView = ViewBindings.findChildViewById(rootView, id);
    if (multi5CoefficientTextView == null) {
      return missing(rootView, id);
    }
    // The ordinar group's four lookups follow the multi rows and use the same null check.
    id = R.id.ordinar_sport_image_view;
    AppCompatImageView ordinarSportImageView = ViewBindings.findChildViewById(rootView, id);
    if (ordinarSportImageView == null) {
      return missing(rootView, id);
    }
    id = R.id.ordinar_date_text_view;
    AppCompatTextView ordinarDateTextView = ViewBindings.findChildViewById(rootView, id);
    if (ordinarDateTextView == null) {
      return missing(rootView, id);
    }
    id = R.id.ordinar_champ_name_text_view;
    AppCompatTextView ordinarChampNameTextView = ViewBindings.findChildViewById(rootView, id);
    if (ordinarChampNameTextView == null) {
      return missing(rootView, id);
    }
    id = R.id.ordinar_match_name_text_view;
    AppCompatTextView ordinarMatchNameTextView = ViewBindings.findChildViewById(rootView, id);
    if (ordinarMatchNameTextView == null) {
      return missing(rootView, id);
    }
    // dataContent is checked after every row's text and image views, so its absence is only
    // reported when those all exist.
    id = R.id.data_content;
    ConstraintLayout dataContent = ViewBindings.findChildViewById(rootView, id);
    if (dataContent == null) {
      return missing(rootView, id);
    }
    id = R.id.gif_image_view;
    AppCompatImageView gifImageView = ViewBindings.findChildViewById(rootView, id);
    if (gifImageView == null) {
      return missing(rootView, id);
    }
    // amount_text_view is the last lookup. Reaching the constructor means none of the twenty-two
    // lookups returned null.
    id = R.id.amount_text_view;
    AppCompatTextView amountTextView = ViewBindings.findChildViewById(rootView, id);
    if (amountTextView == null) {
      // missing always throws, so this return never yields a value; it only lets the branch end
      // without building a dummy binding.
      return missing(rootView, id);
    }
    // The root is cast to FrameLayout only after all children are found. A non-FrameLayout root
    // with a missing child therefore reports the child, not a ClassCastException.
    return new WidgetShareBetBinding((FrameLayout) rootView, multi1SportImageView, multi1MatchNameTextView, multi1CoefficientTextView, multi2SportImageView, multi2MatchNameTextView, multi2CoefficientTextView, multi3SportImageView, multi3MatchNameTextView, multi3CoefficientTextView, multi4SportImageView, multi4MatchNameTextView, multi4CoefficientTextView, multi5SportImageView, multi5MatchNameTextView, multi5CoefficientTextView, ordinarSportImageView, ordinarDateTextView, ordinarChampNameTextView, ordinarMatchNameTextView, dataContent, gifImageView, amountTextView);
  }

  /**
   * Declared to return a binding so callers can write return missing(...), but it always throws.
   * The message carries the resource name that getResourceName builds from the ID.
   */
  private static WidgetShareBetBinding missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
