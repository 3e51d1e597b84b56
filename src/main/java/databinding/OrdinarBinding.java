/*
 * Holds seventeen views of a form rooted in an OrdinarView, each supplied to the constructor in a
 * fixed parameter order and stored unchanged. The widgets cover amount entry, bonus balances,
 * three loading buttons, current and previous coefficients and a possible-win display. This class
 * wires no listeners and computes nothing, so all behaviour lives in the code that reads the
 * fields.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.uiCore.widget.AmountView;
import com.welteza.app.uiCore.widget.BonusBalanceButton;
import com.welteza.app.uiCore.widget.BonusBalancesView;
import com.welteza.app.uiCore.widget.CoefficientChangedView;
import com.welteza.app.uiCore.widget.LoadingButton;
import com.welteza.app.uiCore.widget.OrdinarView;

/** View binding of the layout that OrdinarView binds. */
public final class OrdinarBinding implements ViewBinding {
  @NonNull
  public final OrdinarView rootView;

  /**
   * One of three LoadingButton fields. The constructor takes them as addToCouponButton,
   * placeBetButton and placeBonusBetButton, so swapping arguments of equal type would compile
   * silently.
   */
  @NonNull
  public final LoadingButton addToCouponButton;

  @NonNull
  public final AmountView amountView;

  @NonNull
  public final BonusBalanceButton bonusBalanceButton;

  @NonNull
  public final BonusBalancesView bonusBalancesView;

  @NonNull
  public final AppCompatTextView champNameTextView;

  /**
   * A text view held apart from coefficientChangedView below; both are stored, and this class sets
   * neither.
   */
  @NonNull
  public final AppCompatTextView coefficientChangedTextView;

  @NonNull
  public final CoefficientChangedView coefficientChangedView;

  @NonNull
  public final AppCompatImageView constraintImageView;

  /**
   * Passed tenth to the constructor and previousCoefficientTextView sixteenth. With eight
   * AppCompatTextView parameters, a misordered call still compiles.
   */
  @NonNull
  public final AppCompatTextView currentCoefficientTextView;

  @NonNull
  public final AppCompatTextView matchNameTextView;

  @NonNull
  public final LoadingButton placeBetButton;

  @NonNull
  public final LoadingButton placeBonusBetButton;

  /**
   * Label and value of the possible win are separate views, so callers can update the value
   * without touching the label.
   */
  @NonNull
  public final AppCompatTextView possibleWinLabelTextView;

  @NonNull
  public final AppCompatTextView possibleWinValueTextView;

  @NonNull
  public final AppCompatTextView previousCoefficientTextView;

  @NonNull
  public final AppCompatTextView stakeNameTextView;

  public OrdinarBinding(@NonNull OrdinarView rootView,
      @NonNull LoadingButton addToCouponButton,
      @NonNull AmountView amountView,
      @NonNull BonusBalanceButton bonusBalanceButton,
      @NonNull BonusBalancesView bonusBalancesView,
      @NonNull AppCompatTextView champNameTextView,
      @NonNull AppCompatTextView coefficientChangedTextView,
      @NonNull CoefficientChangedView coefficientChangedView,
      @NonNull AppCompatImageView constraintImageView,
      @NonNull AppCompatTextView currentCoefficientTextView,
      @NonNull AppCompatTextView matchNameTextView,
      @NonNull LoadingButton placeBetButton,
      @NonNull LoadingButton placeBonusBetButton,
      @NonNull AppCompatTextView possibleWinLabelTextView,
      @NonNull AppCompatTextView possibleWinValueTextView,
      @NonNull AppCompatTextView previousCoefficientTextView,
      @NonNull AppCompatTextView stakeNameTextView) {
    this.rootView = rootView;
    this.addToCouponButton = addToCouponButton;
    this.amountView = amountView;
    this.bonusBalanceButton = bonusBalanceButton;
    this.bonusBalancesView = bonusBalancesView;
    this.champNameTextView = champNameTextView;
    this.coefficientChangedTextView = coefficientChangedTextView;
    this.coefficientChangedView = coefficientChangedView;
    this.constraintImageView = constraintImageView;
    this.currentCoefficientTextView = currentCoefficientTextView;
    this.matchNameTextView = matchNameTextView;
    this.placeBetButton = placeBetButton;
    this.placeBonusBetButton = placeBonusBetButton;
    this.possibleWinLabelTextView = possibleWinLabelTextView;
    this.possibleWinValueTextView = possibleWinValueTextView;
    this.previousCoefficientTextView = previousCoefficientTextView;
    this.stakeNameTextView = stakeNameTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the OrdinarView root. Because rootView is typed as OrdinarView, callers needing its
    // own methods can use that field without a cast.
    return rootView;
  }
}
