/*
 * Click handler that dismisses the coupon dialog, allowing state loss.
 */
package app.coupon

import android.view.View

class DismissDialogAction(private val dialog: CouponDialogFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        dialog.dismissAllowingStateLoss()
    }
}
