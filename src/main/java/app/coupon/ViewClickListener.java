package app.coupon;

import android.view.View;

/**
 * Stateless listener; one instance can serve any number of views.
 */
public final class ViewClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View view) {
    // Only reads the static field; the value is not used.
    int state = CouponDialog.state;
  }
}
