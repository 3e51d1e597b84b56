package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import com.facebook.shimmer.ShimmerFrameLayout;
import j2.a_2;

/** View binding of the layout that TopLoadItemDelegate binds. */
public final class ItemTopLoadBinding implements a_2 {
  @NonNull
  public final ShimmerFrameLayout rootView;

  public ItemTopLoadBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }
}
