/*
 * No-argument callback that runs the fragment's validateAndPay, for hooks that take a Function0.
 */
package app.payment.flow

import com.welteza.app.ui.paymentFlow.PaymentsFragment
import com.welteza.app.ui.paymentFlow.PaymentsFragment.Companion.validateAndPay

class PaymentsFragmentActionFunction(private val fragment: PaymentsFragment) :
    Function0<Unit> {

    override fun invoke() {
        fragment.validateAndPay()
    }
}
