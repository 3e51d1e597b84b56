/*
 * Groups seven views of one list-row layout behind final fields, with a FrameLayout as the root.
 * The caller finds the views and passes them in, and nothing here checks or changes them. getRoot
 * exposes only the root, so code that adds the row to a parent uses getRoot, while code that fills
 * in text and icons uses the named fields.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.uiCore.widget.TintableImageView;

/** View binding of the layout that FinishedTransactionItem binds. */
public final class ItemFinishedTransactionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A second amount text view beside amountTextView. Which of the two is visible is left to
   * callers, since nothing here sets visibility.
   */
  @NonNull
  public final AppCompatTextView amountHiddenTextView;

  @NonNull
  public final AppCompatTextView amountTextView;

  @NonNull
  public final AppCompatTextView dateTextView;

  @NonNull
  public final View dividerView;

  /**
   * Typed as the app's TintableImageView, so callers get that widget's own methods without a cast.
   */
  @NonNull
  public final TintableImageView iconBackgroundImageView;

  @NonNull
  public final AppCompatImageView iconImageView;

  @NonNull
  public final AppCompatTextView nameTextView;

  public ItemFinishedTransactionBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView amountHiddenTextView,
      @NonNull AppCompatTextView amountTextView,
      @NonNull AppCompatTextView dateTextView,
      @NonNull View dividerView,
      @NonNull TintableImageView iconBackgroundImageView,
      @NonNull AppCompatImageView iconImageView,
      @NonNull AppCompatTextView nameTextView) {
    this.rootView = rootView;
    this.amountHiddenTextView = amountHiddenTextView;
    this.amountTextView = amountTextView;
    this.dateTextView = dateTextView;
    this.dividerView = dividerView;
    this.iconBackgroundImageView = iconBackgroundImageView;
    this.iconImageView = iconImageView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
