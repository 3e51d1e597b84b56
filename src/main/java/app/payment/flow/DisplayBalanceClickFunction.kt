package app.payment.flow

import analytics.SettingsChangedEvent
import android.view.View
import com.welteza.app.model.SettingsHelper
import com.welteza.app.ui.paymentFlow.PaymentsFragment

class DisplayBalanceClickFunction(private val fragment: PaymentsFragment) :
    Function1<View, Unit> {

    /**
     * Only sends a SettingsChangedEvent built from the current isBalanceDisplayed() value.
     */
    override fun invoke(view: View) {
        fragment.apply {
            fragment.viewModel.toggleBalanceViewModel.run {
                val settings = uiSettings
                analyticsTracker.track(
                    SettingsChangedEvent(
                        SettingsHelper.displayBalance(settings.isBalanceDisplayed()),
                        screen,
                        null
                    )
                )
            }
        }
    }
}
