/*
 * Holds an image and two CardView references: rootView, which getRoot returns, and root, both
 * supplied through the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ImageCardsBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final CardView root;

  /**
   * The image is the first parameter and the root card the second, unlike the field order; both
   * card arguments share a type, so mixing them up still compiles.
   */
  public ImageCardsBinding(@NonNull AppCompatImageView imageView, @NonNull CardView rootView,
      @NonNull CardView root) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
