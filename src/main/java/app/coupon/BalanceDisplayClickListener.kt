/*
 * Reports a settings-change analytics event when the balance display is tapped, with the
 * balance-display setting derived from the view model's compact-mode state.
 */
package app.coupon

import android.view.View
import app.analytics2.SettingsChangeEvent
import com.welteza.app.model.SettingsHelper

internal class BalanceDisplayClickListener(
    private val fragment: CouponDialogFragment
) : Function1<View,Unit> {

    override fun invoke(view: View) {
        with(fragment.viewModel2) {
            // The reported value is the inverse of compact mode, so compact mode off means the
            // balance counts as displayed.
            val balanceDisplayed = !uiSettings.isCompactMode()

            val newSettingsModel = SettingsHelper.displayBalance(balanceDisplayed)
            val fromScreen = couponDialogBundle.fromScreen
            val toScreen = CouponViewModel.COUPON_SCREEN

            appReport.report(
                SettingsChangeEvent(newSettingsModel, toScreen, fromScreen)
            )
        }
    }

}
