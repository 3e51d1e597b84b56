/*
 * Holds the views of one referral row, rooted in a ConstraintLayout, as final fields filled by the
 * caller. Nothing here looks views up, checks them or sets their content.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout that ReferralItem binds. */
public final class ItemMyReferralBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bonusValueTextView;

  @NonNull
  public final AppCompatTextView dateTextView;

  /**
   * One text view for either a phone or a login; choosing which string goes in it is up to the
   * caller.
   */
  @NonNull
  public final AppCompatTextView phoneOrLoginTextView;

  /**
   * An inner ConstraintLayout held apart from rootView; getRoot never returns it.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * Divider view at the top; its visibility is left to callers.
   */
  @NonNull
  public final View topDividerView;

  public ItemMyReferralBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bonusValueTextView,
      @NonNull AppCompatTextView dateTextView,
      @NonNull AppCompatTextView phoneOrLoginTextView,
      @NonNull ConstraintLayout layout,
      @NonNull View topDividerView) {
    this.rootView = rootView;
    this.bonusValueTextView = bonusValueTextView;
    this.dateTextView = dateTextView;
    this.phoneOrLoginTextView = phoneOrLoginTextView;
    this.layout = layout;
    this.topDividerView = topDividerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
