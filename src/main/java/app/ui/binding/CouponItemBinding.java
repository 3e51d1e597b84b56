/*
 * Holds typed references to the views of one coupon row. These include match name and date, stake
 * name, previous and current stake values, sport image, remove button, the constraint and
 * extra-condition views, and two progress bars. There is no inflate or bind method: the caller
 * finds all seventeen views, the root included, and passes them in. getRoot returns the root
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.uiCore.widget.TintableImageView;

/** View binding of the layout that CouponItem2 binds. */
public final class CouponItemBinding implements ViewBinding {
  /**
   * rootView and rootLayout are both ConstraintLayout fields filled from separate parameters;
   * getRoot returns only rootView.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar addingProgressBar;

  /**
   * Typed as a plain View, so any view class placed at that id in the layout fits this field.
   */
  @NonNull
  public final View constraintButton;

  @NonNull
  public final AppCompatImageView constraintImageView;

  @NonNull
  public final AppCompatTextView constraintTextView;

  @NonNull
  public final AppCompatTextView currentStakeValueTextView;

  @NonNull
  public final AppCompatImageView extraConditionImageView;

  @NonNull
  public final AppCompatTextView extraConditionTextView;

  @NonNull
  public final AppCompatTextView matchDateTextView;

  @NonNull
  public final AppCompatTextView matchNameTextView;

  @NonNull
  public final AppCompatTextView previousStakeValueTextView;

  @NonNull
  public final AppCompatImageView removeButton;

  @NonNull
  public final ProgressBar removeProgressBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View specialView;

  @NonNull
  public final TintableImageView sportImageView;

  @NonNull
  public final AppCompatTextView stakeNameTextView;

  /**
   * Stores the seventeen views in the order given. Because rootView and rootLayout share a type,
   * swapping those two arguments would still compile but would change what getRoot returns.
   */
  public CouponItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar addingProgressBar,
      @NonNull View constraintButton,
      @NonNull AppCompatImageView constraintImageView,
      @NonNull AppCompatTextView constraintTextView,
      @NonNull AppCompatTextView currentStakeValueTextView,
      @NonNull AppCompatImageView extraConditionImageView,
      @NonNull AppCompatTextView extraConditionTextView,
      @NonNull AppCompatTextView matchDateTextView,
      @NonNull AppCompatTextView matchNameTextView,
      @NonNull AppCompatTextView previousStakeValueTextView,
      @NonNull AppCompatImageView removeButton,
      @NonNull ProgressBar removeProgressBar,
      @NonNull ConstraintLayout rootLayout,
      @NonNull View specialView,
      @NonNull TintableImageView sportImageView,
      @NonNull AppCompatTextView stakeNameTextView) {
    this.rootView = rootView;
    this.addingProgressBar = addingProgressBar;
    this.constraintButton = constraintButton;
    this.constraintImageView = constraintImageView;
    this.constraintTextView = constraintTextView;
    this.currentStakeValueTextView = currentStakeValueTextView;
    this.extraConditionImageView = extraConditionImageView;
    this.extraConditionTextView = extraConditionTextView;
    this.matchDateTextView = matchDateTextView;
    this.matchNameTextView = matchNameTextView;
    this.previousStakeValueTextView = previousStakeValueTextView;
    this.removeButton = removeButton;
    this.removeProgressBar = removeProgressBar;
    this.rootLayout = rootLayout;
    this.specialView = specialView;
    this.sportImageView = sportImageView;
    this.stakeNameTextView = stakeNameTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
