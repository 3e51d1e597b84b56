/*
 * Holds the eight views of a card-styled row in final fields, rooted in a CardView. Callers build
 * it from views they already found and fill in those views themselves, and getRoot returns
 * rootView.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout that NotFinishedTransactionItem binds. */
public final class ItemNotFinishedTransactionBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * A text view used as a button. Any click listener must be set by callers, as none is set here.
   */
  @NonNull
  public final AppCompatTextView actionButton;

  @NonNull
  public final AppCompatTextView amountHiddenTextView;

  @NonNull
  public final AppCompatTextView amountTextView;

  @NonNull
  public final AppCompatTextView nameTextView;

  /**
   * A second CardView reference kept apart from rootView; the constructor does not require the two
   * to differ.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView statusTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  public ItemNotFinishedTransactionBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView actionButton,
      @NonNull AppCompatTextView amountHiddenTextView,
      @NonNull AppCompatTextView amountTextView,
      @NonNull AppCompatTextView nameTextView,
      @NonNull CardView cardView,
      @NonNull AppCompatTextView statusTextView,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.amountHiddenTextView = amountHiddenTextView;
    this.amountTextView = amountTextView;
    this.nameTextView = nameTextView;
    this.cardView = cardView;
    this.statusTextView = statusTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
