/*
 * View callback that ignores its view and runs the fragment's validateAndPay, for click hooks that
 * expect Function1<View, Unit>.
 */
package app.payment.flow

import android.view.View
import com.welteza.app.ui.paymentFlow.PaymentsFragment
import com.welteza.app.ui.paymentFlow.PaymentsFragment.Companion.validateAndPay

class PaymentsFragmentClickFunction(private val fragment: PaymentsFragment) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.validateAndPay()
    }
}
