/*
 * Holds typed references to the views of one list row: a card, text views for number, type, date,
 * event name, coefficient, amount and payout with its label, a live label, a details icon, a
 * cash-out container and a result indicator. The constructor stores each argument in a final
 * field, and getRoot returns the root ConstraintLayout; nothing is looked up or validated here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout that HistoryMultiItem binds. */
public final class HistoryMultiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView detailsView;

  @NonNull
  public final AppCompatTextView amountTextView;

  /**
   * Typed only as View, so code can change its background or visibility but cannot set text on it
   * without a cast.
   */
  @NonNull
  public final View betResultView;

  @NonNull
  public final AppCompatTextView coefficientTextView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView dateTextView;

  @NonNull
  public final AppCompatTextView eventNameTextView;

  @NonNull
  public final AppCompatTextView liveLabelView;

  @NonNull
  public final AppCompatTextView betTypeTextView;

  @NonNull
  public final AppCompatTextView numberTextView;

  /**
   * A LinearLayout rather than a button, so it reacts to taps only through a click listener set on
   * the container.
   */
  @NonNull
  public final LinearLayout cashOutButton;

  @NonNull
  public final AppCompatTextView toPayLabelTextView;

  @NonNull
  public final AppCompatTextView toPayTextView;

  /**
   * Several parameters are stored under different field names. actionButton goes to detailsView,
   * amountValueTextView to amountTextView, content1CardView to cardView, liveLabelTextView to
   * liveLabelView, nameTextView to betTypeTextView, sellButton to cashOutButton, and
   * toPayValueTextView to toPayTextView. Call sites pass arguments by position, so the parameter
   * order is what matters.
   */
  public HistoryMultiBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView actionButton,
      @NonNull AppCompatTextView amountValueTextView,
      @NonNull View betResultView,
      @NonNull AppCompatTextView coefficientTextView,
      @NonNull CardView content1CardView,
      @NonNull AppCompatTextView dateTextView,
      @NonNull AppCompatTextView eventNameTextView,
      @NonNull AppCompatTextView liveLabelTextView,
      @NonNull AppCompatTextView nameTextView,
      @NonNull AppCompatTextView numberTextView,
      @NonNull LinearLayout sellButton,
      @NonNull AppCompatTextView toPayLabelTextView,
      @NonNull AppCompatTextView toPayValueTextView) {
    this.rootView = rootView;
    this.detailsView = actionButton;
    this.amountTextView = amountValueTextView;
    this.betResultView = betResultView;
    this.coefficientTextView = coefficientTextView;
    this.cardView = content1CardView;
    this.dateTextView = dateTextView;
    this.eventNameTextView = eventNameTextView;
    this.liveLabelView = liveLabelTextView;
    this.betTypeTextView = nameTextView;
    this.numberTextView = numberTextView;
    this.cashOutButton = sellButton;
    this.toPayLabelTextView = toPayLabelTextView;
    this.toPayTextView = toPayValueTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
