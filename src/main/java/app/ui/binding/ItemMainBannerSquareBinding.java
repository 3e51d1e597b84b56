/*
 * Holds the root ConstraintLayout together with a card, an image and a title text view. The
 * constructor stores each one in a final field and getRoot returns the root, not the card. Code
 * that styles the card, such as corner radius or elevation, therefore has to go through cardView.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout that MainBannerSquareItem binds. */
public final class ItemMainBannerSquareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView titleTextView;

  public ItemMainBannerSquareBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView,
      @NonNull AppCompatImageView imageView,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
