/*
 * Keeps the views of a statistics card: four text views, an icon and an inner CardView, alongside
 * an outer CardView that getRoot returns. The constructor only stores the references it receives,
 * so which view fills which field depends entirely on the order of the caller's arguments.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardStatsBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final CardView innerCard;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final AppCompatTextView fourthText;

  @NonNull
  public final CardView rootCard;

  /**
   * The parameter order differs from the field declaration order: the inner card comes after the
   * four texts and before the icon.
   */
  public CardStatsBinding(@NonNull CardView rootCard, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText,
      @NonNull AppCompatTextView fourthText, @NonNull CardView innerCard,
      @NonNull AppCompatImageView iconView) {
    this.rootCard = rootCard;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.innerCard = innerCard;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootCard;
  }
}
