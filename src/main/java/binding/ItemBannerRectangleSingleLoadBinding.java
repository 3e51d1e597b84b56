package binding;

import android.view.View;
import androidx.annotation.NonNull;
import com.facebook.shimmer.ShimmerFrameLayout;
import j2.a_2;

/** View binding of the layout that LoadingBannerItem binds. */
public final class ItemBannerRectangleSingleLoadBinding implements a_2 {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout layout;

  public ItemBannerRectangleSingleLoadBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }
}
