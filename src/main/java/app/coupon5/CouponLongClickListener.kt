/*
 * Long-press handler that sends an action through the controller's view model.
 */
package app.coupon5

import android.view.View

class CouponLongClickListener(val view: OrdinarCouponController) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        view.couponViewModel.updateState { view.couponViewModel.MarkLansaVoFlagAction() }
        // Returning true consumes the long press, so no ordinary click follows.
        return true
    }
}
