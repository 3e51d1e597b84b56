/*
 * Wraps only the ShimmerFrameLayout root of a payment loading row. With no child fields, callers
 * reach the layout, including its shimmer control, through rootView or getRoot.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

/** View binding of the layout that PaymentLoadItem binds. */
public final class ItemPaymentLoadBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  public ItemPaymentLoadBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
