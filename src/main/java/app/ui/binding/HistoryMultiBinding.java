package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import j2.a_2;

/** View binding of the layout that HistoryMultiItem binds. */
public final class HistoryMultiBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView actionButton;

  @NonNull
  public final AppCompatTextView amountValueTextView;

  @NonNull
  public final View betResultView;

  @NonNull
  public final AppCompatTextView coefficientTextView;

  @NonNull
  public final CardView content1CardView;

  @NonNull
  public final AppCompatTextView dateTextView;

  @NonNull
  public final AppCompatTextView eventNameTextView;

  @NonNull
  public final AppCompatTextView liveLabelTextView;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final AppCompatTextView numberTextView;

  @NonNull
  public final LinearLayout sellButton;

  @NonNull
  public final AppCompatTextView toPayLabelTextView;

  @NonNull
  public final AppCompatTextView toPayValueTextView;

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
    this.actionButton = actionButton;
    this.amountValueTextView = amountValueTextView;
    this.betResultView = betResultView;
    this.coefficientTextView = coefficientTextView;
    this.content1CardView = content1CardView;
    this.dateTextView = dateTextView;
    this.eventNameTextView = eventNameTextView;
    this.liveLabelTextView = liveLabelTextView;
    this.nameTextView = nameTextView;
    this.numberTextView = numberTextView;
    this.sellButton = sellButton;
    this.toPayLabelTextView = toPayLabelTextView;
    this.toPayValueTextView = toPayValueTextView;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }
}
