/*
 * Holds an image and two CardViews: rootView, the card that getRoot returns, and secondCard,
 * another card.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ImageCardPairBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final CardView secondCard;

  /**
   * The image comes first and the root card second, unlike the field order; both card parameters
   * share a type, so swapping them still compiles but binds the wrong card as root.
   */
  public ImageCardPairBinding(@NonNull AppCompatImageView imageView, @NonNull CardView rootView,
      @NonNull CardView secondCard) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.secondCard = secondCard;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
