package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import com.facebook.shimmer.ShimmerFrameLayout;
import j2.a_2;

/** View binding of the layout that PaymentLoadItem binds. */
public final class ItemPaymentLoadBinding implements a_2 {
  @NonNull
  public final ShimmerFrameLayout rootView;

  public ItemPaymentLoadBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }
}
