package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import j2.a_2;

/** View binding of the layout that OrdinaryMelreVio binds. */
public final class OrdinaryBetBinding implements a_2 {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatTextView amountValueTextView;

  @NonNull
  public final View betResultView;

  @NonNull
  public final AppCompatTextView champNameTextView;

  @NonNull
  public final AppCompatTextView coefficientTextView;

  @NonNull
  public final AppCompatTextView dateTextView;

  @NonNull
  public final AppCompatTextView eventNameTextView;

  @NonNull
  public final AppCompatTextView liveLabelTextView;

  @NonNull
  public final AppCompatTextView matchNameTextView;

  @NonNull
  public final AppCompatTextView numberTextView;

  @NonNull
  public final CardView rootCardView;

  @NonNull
  public final LinearLayout sellButton;

  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final AppCompatImageView sportImageView;

  @NonNull
  public final AppCompatTextView toPayLabelTextView;

  @NonNull
  public final AppCompatTextView toPayValueTextView;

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
    this.amountValueTextView = amountValueTextView;
    this.betResultView = betResultView;
    this.champNameTextView = champNameTextView;
    this.coefficientTextView = coefficientTextView;
    this.dateTextView = dateTextView;
    this.eventNameTextView = eventNameTextView;
    this.liveLabelTextView = liveLabelTextView;
    this.matchNameTextView = matchNameTextView;
    this.numberTextView = numberTextView;
    this.rootCardView = rootCardView;
    this.sellButton = sellButton;
    this.shareButton = shareButton;
    this.sportImageView = sportImageView;
    this.toPayLabelTextView = toPayLabelTextView;
    this.toPayValueTextView = toPayValueTextView;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }
}
