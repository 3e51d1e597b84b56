/*
 * Binds a shimmer loading item whose only view is its ShimmerFrameLayout root. The constructor
 * stores that root and getRoot returns it, with no child views looked up or held.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

/** View binding of the layout that TopLoadItemDelegate binds. */
public final class ItemTopLoadBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  public ItemTopLoadBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
