/*
 * Binds a header loading placeholder whose only view is its ShimmerFrameLayout root. The
 * constructor stores that root and getRoot returns it.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

/** View binding of the layout that HeaderLoadingItem binds. */
public final class MatchHeaderLoadBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  public MatchHeaderLoadBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
