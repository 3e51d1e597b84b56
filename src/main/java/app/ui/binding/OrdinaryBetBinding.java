/*
 * Holds the views of one ordinary bet card. These are the number, date, sport icon, event,
 * championship and match texts, coefficient, amount, payout label and value, live label, a result
 * view, a cash-out button, an action image and a second CardView. Several fields are named
 * differently from the constructor parameters that fill them, so match arguments by position, not
 * by name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout that OrdinaryMelreVio binds. */
public final class OrdinaryBetBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatTextView amountTextView;

  /**
   * This is a plain View, so any view type in the layout can back this field without a cast.
   */
  @NonNull
  public final View betResultView;

  @NonNull
  public final AppCompatTextView championshipTextView;

  @NonNull
  public final AppCompatTextView coefficientTextView;

  @NonNull
  public final AppCompatTextView dateTextView;

  @NonNull
  public final AppCompatTextView eventNameTextView;

  @NonNull
  public final AppCompatTextView liveLabelView;

  @NonNull
  public final AppCompatTextView matchNameTextView;

  @NonNull
  public final AppCompatTextView numberTextView;

  /**
   * This is a second CardView besides rootView. It is filled from the rootCardView parameter, but
   * getRoot returns rootView, not this one.
   */
  @NonNull
  public final CardView detailsView;

  @NonNull
  public final LinearLayout cashOutButton;

  @NonNull
  public final AppCompatImageView actionView;

  @NonNull
  public final AppCompatImageView sportIconView;

  @NonNull
  public final AppCompatTextView toPayLabelTextView;

  @NonNull
  public final AppCompatTextView toPayTextView;

  /**
   * rootView and rootCardView are both CardView, so passing them in the wrong order compiles and
   * makes getRoot return the details card.
   */
  public OrdinaryBetBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView amountValueTextView,
      @NonNull View betResultView,
      @NonNull AppCompatTextView champNameTextView,
      @NonNull AppCompatTextView coefficientTextView,
      @NonNull AppCompatTextView dateTextView,
      @NonNull AppCompatTextView eventNameTextView,
      @NonNull AppCompatTextView liveLabelTextView,
      @NonNull AppCompatTextView matchNameTextView,
      @NonNull AppCompatTextView numberTextView,
      @NonNull CardView rootCardView,
      @NonNull LinearLayout sellButton,
      @NonNull AppCompatImageView shareButton,
      @NonNull AppCompatImageView sportImageView,
      @NonNull AppCompatTextView toPayLabelTextView,
      @NonNull AppCompatTextView toPayValueTextView) {
    this.rootView = rootView;
    // The amountValueTextView parameter lands in amountTextView, and champNameTextView lands in
    // championshipTextView.
    this.amountTextView = amountValueTextView;
    this.betResultView = betResultView;
    this.championshipTextView = champNameTextView;
    this.coefficientTextView = coefficientTextView;
    this.dateTextView = dateTextView;
    this.eventNameTextView = eventNameTextView;
    this.liveLabelView = liveLabelTextView;
    this.matchNameTextView = matchNameTextView;
    this.numberTextView = numberTextView;
    this.detailsView = rootCardView;
    // The sellButton parameter fills cashOutButton and shareButton fills actionView. Code that
    // uses this binding sees only the field names.
    this.cashOutButton = sellButton;
    this.actionView = shareButton;
    this.sportIconView = sportImageView;
    this.toPayLabelTextView = toPayLabelTextView;
    this.toPayTextView = toPayValueTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
