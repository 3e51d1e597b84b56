/*
 * Keeps a banner image view and two CardView references in final fields; getRoot returns rootView.
 */
package binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout that RectangleBannerItem binds. */
public final class ItemBannerRectangleBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView bannerImageView;

  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardView;

  /**
   * rootView and cardView share the CardView type, so swapping those two arguments still compiles
   * yet makes getRoot return the other card.
   */
  public ItemBannerRectangleBinding(@NonNull AppCompatImageView bannerImageView,
      @NonNull CardView rootView,
      @NonNull CardView cardView) {
    this.bannerImageView = bannerImageView;
    this.rootView = rootView;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
