/*
 * Holds the five views of a payment card row, rooted in a CardView, in final fields set by the
 * caller. Code that fills the card reads the fields, and getRoot hands the root to whoever places
 * the row.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout that PaymentItem binds. */
public final class ItemPaymentBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatImageView paymentImageView;

  @NonNull
  public final AppCompatTextView paymentMaxTextView;

  /**
   * Kept as its own field beside rootView, though both are CardView; getRoot always uses rootView.
   */
  @NonNull
  public final CardView cardView;

  public ItemPaymentBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout content,
      @NonNull AppCompatImageView paymentImageView,
      @NonNull AppCompatTextView paymentMaxTextView,
      @NonNull CardView cardView) {
    this.rootView = rootView;
    this.content = content;
    this.paymentImageView = paymentImageView;
    this.paymentMaxTextView = paymentMaxTextView;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
