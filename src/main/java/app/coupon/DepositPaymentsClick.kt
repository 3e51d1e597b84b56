/*
 * Handles the coupon dialog's deposit click by reporting the event, then posting a deposit
 * navigation command.
 */
package app.coupon

import android.view.View
import app.analytics2.ClickDepositEvent
import com.welteza.app.model.navCmd.DepositPaymentsNavCmd
import kotlin.jvm.internal.Lambda

class DepositPaymentsClick(private val owner: CouponDialogFragment) : Lambda<Unit>(1),
    Function1<View, Unit> {
	override fun invoke(it: View) {
		// The dialog's shared zero becomes the initial deposit amount.
		val zero = CouponDialogFragment.zero
		owner.viewModel2.let {
			it.appReport.report(ClickDepositEvent(CouponViewModel.COUPON_SCREEN))
			it.postNavCommand(DepositPaymentsNavCmd(initAmount = zero, isCouponAllowed = true))
		}
		
	}
}
