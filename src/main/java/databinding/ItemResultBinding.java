/*
 * Holds a result card's seven views in final fields set by the caller, rooted in a CardView. The
 * text views and sport image are only stored here, so their content is always set by callers, and
 * getRoot returns the root.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout that ResultItem binds. */
public final class ItemResultBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatTextView champNameTextView;

  @NonNull
  public final AppCompatTextView dateTextView;

  @NonNull
  public final AppCompatTextView mainResultTextView;

  @NonNull
  public final AppCompatTextView matchNameTextView;

  /**
   * A CardView reference stored apart from rootView; getRoot never returns this field.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Image view for the row's sport icon; this class sets no image.
   */
  @NonNull
  public final AppCompatImageView sportImageView;

  public ItemResultBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView champNameTextView,
      @NonNull AppCompatTextView dateTextView,
      @NonNull AppCompatTextView mainResultTextView,
      @NonNull AppCompatTextView matchNameTextView,
      @NonNull CardView cardView,
      @NonNull AppCompatImageView sportImageView) {
    this.rootView = rootView;
    this.champNameTextView = champNameTextView;
    this.dateTextView = dateTextView;
    this.mainResultTextView = mainResultTextView;
    this.matchNameTextView = matchNameTextView;
    this.cardView = cardView;
    this.sportImageView = sportImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
