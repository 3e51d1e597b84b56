/*
 * Holds the root ConstraintLayout and six child views: amount and subtitle text, an image, a
 * time-left label and value pair, and a rules icon. The constructor stores each one in a final
 * field and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout that BonusInfoHeaderItem binds. */
public final class ItemBonusInfoHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView amountTextView;

  @NonNull
  public final AppCompatImageView bonusInfoImage;

  /**
   * The time-left label and value are separate text views, so the label text and the value text
   * can be set independently.
   */
  @NonNull
  public final AppCompatTextView leftTimeLabelTextView;

  @NonNull
  public final AppCompatTextView leftTimeValueTextView;

  /**
   * An image view, so it acts as a button only once a click listener is attached to it.
   */
  @NonNull
  public final AppCompatImageView rulesButtonImageView;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  public ItemBonusInfoHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView amountTextView,
      @NonNull AppCompatImageView bonusInfoImage,
      @NonNull AppCompatTextView leftTimeLabelTextView,
      @NonNull AppCompatTextView leftTimeValueTextView,
      @NonNull AppCompatImageView rulesButtonImageView,
      @NonNull AppCompatTextView subtitleTextView) {
    this.rootView = rootView;
    this.amountTextView = amountTextView;
    this.bonusInfoImage = bonusInfoImage;
    this.leftTimeLabelTextView = leftTimeLabelTextView;
    this.leftTimeValueTextView = leftTimeValueTextView;
    this.rulesButtonImageView = rulesButtonImageView;
    this.subtitleTextView = subtitleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
