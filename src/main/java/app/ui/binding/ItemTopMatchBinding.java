/*
 * Holds the views of one top-match row. These are the team name and score texts, date, info and
 * live-label texts, status, timeline and video images, two dividers, a favourite view, an action
 * group of image, Lottie animation and ConstraintLayout, and three stake columns built alike. The
 * constructor only stores references, so callers must find each view first and pass it in the
 * exact parameter order. getRoot returns the FrameLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

/** View binding of the layout that TopMatchItem binds. */
public final class ItemTopMatchBinding implements ViewBinding {
  /**
   * This is the outer FrameLayout that getRoot returns. content below is a separate
   * ConstraintLayout field, not the root.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * The dividers are typed as plain View, so only View methods such as setVisibility apply without
   * a cast.
   */
  @NonNull
  public final View bottomDividerView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatTextView dateTextView;

  /**
   * The action group has three fields that share the fakeAction prefix: this image, the Lottie
   * view and fakeActionView, a ConstraintLayout. Each can be shown, hidden or animated on its own.
   */
  @NonNull
  public final AppCompatImageView fakeActionImageView;

  @NonNull
  public final LottieAnimationView fakeActionLottieView;

  @NonNull
  public final ConstraintLayout fakeActionView;

  /**
   * This is a plain View like the dividers, so any view type in the layout fits this field.
   */
  @NonNull
  public final View favouriteView;

  @NonNull
  public final AppCompatTextView infoTextView;

  @NonNull
  public final AppCompatTextView liveLabelTextView;

  /**
   * score1 and score2 share one type, so swapping them in the constructor compiles and puts each
   * score on the other side. The same holds for team1NameTextView and team2NameTextView.
   */
  @NonNull
  public final AppCompatTextView score1TextView;

  @NonNull
  public final AppCompatTextView score2TextView;

  /**
   * Each stake column repeats the same five fields with the same types in the same order: lock
   * image, name text, progress bar, value background View and value text. The center, left and
   * right columns differ only in their prefix.
   */
  @NonNull
  public final AppCompatImageView stakeCenterLockImageView;

  @NonNull
  public final AppCompatTextView stakeCenterNameTextView;

  @NonNull
  public final ProgressBar stakeCenterProgressBar;

  @NonNull
  public final View stakeCenterValueBackgroundView;

  @NonNull
  public final AppCompatTextView stakeCenterValueTextView;

  @NonNull
  public final AppCompatImageView stakeLeftLockImageView;

  @NonNull
  public final AppCompatTextView stakeLeftNameTextView;

  @NonNull
  public final ProgressBar stakeLeftProgressBar;

  @NonNull
  public final View stakeLeftValueBackgroundView;

  @NonNull
  public final AppCompatTextView stakeLeftValueTextView;

  @NonNull
  public final AppCompatImageView stakeRightLockImageView;

  @NonNull
  public final AppCompatTextView stakeRightNameTextView;

  @NonNull
  public final ProgressBar stakeRightProgressBar;

  @NonNull
  public final View stakeRightValueBackgroundView;

  @NonNull
  public final AppCompatTextView stakeRightValueTextView;

  /**
   * status, timeline and video are all AppCompatImageView, so a mix-up among them in the
   * constructor is not caught by the compiler.
   */
  @NonNull
  public final AppCompatImageView statusImageView;

  @NonNull
  public final AppCompatTextView team1NameTextView;

  @NonNull
  public final AppCompatTextView team2NameTextView;

  @NonNull
  public final AppCompatImageView timelineImageView;

  @NonNull
  public final View topDividerView;

  @NonNull
  public final AppCompatImageView videoImageView;

  /**
   * After rootView, the 32 remaining parameters run in alphabetical order of their names, not in
   * the order the views appear on screen. Many neighbouring parameters share a type, so the
   * compiler catches few misplaced arguments.
   */
  public ItemTopMatchBinding(@NonNull FrameLayout rootView,
      @NonNull View bottomDividerView,
      @NonNull ConstraintLayout content,
      @NonNull AppCompatTextView dateTextView,
      @NonNull AppCompatImageView fakeActionImageView,
      @NonNull LottieAnimationView fakeActionLottieView,
      @NonNull ConstraintLayout fakeActionView,
      @NonNull View favouriteView,
      @NonNull AppCompatTextView infoTextView,
      @NonNull AppCompatTextView liveLabelTextView,
      @NonNull AppCompatTextView score1TextView,
      @NonNull AppCompatTextView score2TextView,
      @NonNull AppCompatImageView stakeCenterLockImageView,
      @NonNull AppCompatTextView stakeCenterNameTextView,
      @NonNull ProgressBar stakeCenterProgressBar,
      @NonNull View stakeCenterValueBackgroundView,
      @NonNull AppCompatTextView stakeCenterValueTextView,
      @NonNull AppCompatImageView stakeLeftLockImageView,
      @NonNull AppCompatTextView stakeLeftNameTextView,
      @NonNull ProgressBar stakeLeftProgressBar,
      @NonNull View stakeLeftValueBackgroundView,
      @NonNull AppCompatTextView stakeLeftValueTextView,
      @NonNull AppCompatImageView stakeRightLockImageView,
      @NonNull AppCompatTextView stakeRightNameTextView,
      @NonNull ProgressBar stakeRightProgressBar,
      @NonNull View stakeRightValueBackgroundView,
      @NonNull AppCompatTextView stakeRightValueTextView,
      @NonNull AppCompatImageView statusImageView,
      @NonNull AppCompatTextView team1NameTextView,
      @NonNull AppCompatTextView team2NameTextView,
      @NonNull AppCompatImageView timelineImageView,
      @NonNull View topDividerView,
      @NonNull AppCompatImageView videoImageView) {
    // Each field takes the parameter of the same name, and nothing is checked or copied. The
    // binding therefore reads the live views, and changes made through it show on screen.
    this.rootView = rootView;
    this.bottomDividerView = bottomDividerView;
    this.content = content;
    this.dateTextView = dateTextView;
    this.fakeActionImageView = fakeActionImageView;
    this.fakeActionLottieView = fakeActionLottieView;
    this.fakeActionView = fakeActionView;
    this.favouriteView = favouriteView;
    this.infoTextView = infoTextView;
    this.liveLabelTextView = liveLabelTextView;
    this.score1TextView = score1TextView;
    this.score2TextView = score2TextView;
    this.stakeCenterLockImageView = stakeCenterLockImageView;
    this.stakeCenterNameTextView = stakeCenterNameTextView;
    this.stakeCenterProgressBar = stakeCenterProgressBar;
    this.stakeCenterValueBackgroundView = stakeCenterValueBackgroundView;
    this.stakeCenterValueTextView = stakeCenterValueTextView;
    this.stakeLeftLockImageView = stakeLeftLockImageView;
    this.stakeLeftNameTextView = stakeLeftNameTextView;
    this.stakeLeftProgressBar = stakeLeftProgressBar;
    this.stakeLeftValueBackgroundView = stakeLeftValueBackgroundView;
    this.stakeLeftValueTextView = stakeLeftValueTextView;
    this.stakeRightLockImageView = stakeRightLockImageView;
    this.stakeRightNameTextView = stakeRightNameTextView;
    this.stakeRightProgressBar = stakeRightProgressBar;
    this.stakeRightValueBackgroundView = stakeRightValueBackgroundView;
    this.stakeRightValueTextView = stakeRightValueTextView;
    this.statusImageView = statusImageView;
    this.team1NameTextView = team1NameTextView;
    this.team2NameTextView = team2NameTextView;
    this.timelineImageView = timelineImageView;
    this.topDividerView = topDividerView;
    this.videoImageView = videoImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the FrameLayout root, not the content ConstraintLayout.
    return rootView;
  }
}
