/*
 * Holds the views of a match stakes item: six icons, five text views, a MatchStakesView, a
 * LottieAnimationView, a divider and a content ConstraintLayout, with a root ConstraintLayout
 * returned by getRoot. The constructor stores each reference in a final field and does nothing
 * else. Callers fill in the item by working directly on these fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.welteza.app.uiCore.widget.MatchStakesView;

public final class MatchStakesItemBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final MatchStakesView stakesView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView fifthIcon;

  @NonNull
  public final AppCompatTextView fifthText;

  @NonNull
  public final AppCompatTextView fourthText;

  @NonNull
  public final AppCompatImageView fourthIcon;

  @NonNull
  public final AppCompatImageView thirdIcon;

  @NonNull
  public final AppCompatImageView sixthIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The argument order interleaves icons and texts and does not follow the numbered names:
   * thirdIcon comes after fourthText, the divider sits between fifthIcon and fifthText, and
   * sixthIcon is last. Most neighbouring arguments share a type, so a misplaced one compiles and
   * binds the wrong view to a field.
   */
  public MatchStakesItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatImageView firstIcon,
      @NonNull AppCompatTextView firstText, @NonNull AppCompatImageView secondIcon,
      @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText,
      @NonNull MatchStakesView stakesView, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView fourthText, @NonNull AppCompatImageView thirdIcon,
      @NonNull AppCompatImageView fourthIcon, @NonNull AppCompatImageView fifthIcon,
      @NonNull View divider, @NonNull AppCompatTextView fifthText,
      @NonNull AppCompatImageView sixthIcon) {
    this.rootLayout = rootLayout;
    this.firstIcon = firstIcon;
    this.firstText = firstText;
    this.secondIcon = secondIcon;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.stakesView = stakesView;
    this.contentLayout = contentLayout;
    this.fourthText = fourthText;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.fifthIcon = fifthIcon;
    this.fifthText = fifthText;
    this.sixthIcon = sixthIcon;
    this.divider = divider;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
