/*
 * Holds two ShimmerFrameLayout references, rootView and layout, and nothing else; getRoot returns
 * rootView.
 */
package binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

/** View binding of the layout that LoadingBannerItem binds. */
public final class ItemBannerRectangleSingleLoadBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout layout;

  /**
   * Both parameters have the same type, so only their order decides which one getRoot returns.
   */
  public ItemBannerRectangleSingleLoadBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
