/*
 * Click callback that reports the current balance-display setting through appReport; it does not
 * change the setting itself.
 */
package app.payment.flow

import app.analytics2.SettingsChangeEvent
import android.view.View
import com.welteza.app.model.SettingsHelper
import com.welteza.app.ui.paymentFlow.PaymentsFragment

class DisplayBalanceClickFunction(private val fragment: PaymentsFragment) :
    Function1<View, Unit> {

    /**
     * Only sends a SettingsChangeEvent built from whether the balance is displayed now (not compact).
     */
    override fun invoke(view: View) {
        // Inside run, screen and appReport are looked up on the toggle view model first, then on
        // the fragment through apply.
        fragment.apply {
            fragment.viewModel.toggleBalanceViewModel.run {
                val settings = uiSettings
                // The reported flag is the inverse of isCompactMode, and the event's third
                // argument is always null.
                appReport.onReportReady(
                    SettingsChangeEvent(
                        SettingsHelper.displayBalance(!settings.isCompactMode()),
                        screen,
                        null
                    )
                )
            }
        }
    }
}
