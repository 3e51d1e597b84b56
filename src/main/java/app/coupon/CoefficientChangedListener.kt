/*
 * Handles the coefficient-changed widget's three actions against fragment.viewModel2: accept,
 * refuse and choosing a new strategy for changed coefficients. Refusing either retries the bet or
 * asks for a refresh, depending on the coupon mode and its items. A new strategy is stored and
 * reported to analytics only when it differs from the current one.
 */
package app.coupon

import app.analytics2.SettingsChangeEvent
import com.welteza.app.model.CouponItemConstraints
import com.welteza.app.model.Event
import com.welteza.app.model.SettingsHelper
import com.welteza.app.model.StrategyOfChangedCoefficient
import com.welteza.app.uiCore.widget.CoefficientChangedView

internal class CoefficientChangedListener(
    private val fragment: CouponDialogFragment
) : CoefficientChangedView.Listener {

    override fun onAcceptClicked() {
        with(fragment.viewModel2) {
            postIfChanged(TryClearSFlag(this))
        }
    }

    override fun onRefuseClicked() {
        with(fragment.viewModel2) {
            // Ordinary mode always retries the bet. System and express modes first check their
            // items.
            when (couponState.getMode()) {
                is OrdinarWinnings -> {
                    wannaPlaceBet()
                }
                is SystemWinnings,
                is ExpressCouponMode -> {
                    // Any item whose multi constraint is not NOTHING makes refusal post a refresh
                    // event instead of calling wannaPlaceBet.
                    val hasMulti = couponRepository.coupon.coupon.items.any { couponItemUI ->
                        couponItemUI.constraints.forMulti != CouponItemConstraints.ForMulti.NOTHING
                    }

                    if (hasMulti) {
                        refreshEvent.postValue(Event)
                    } else {
                        wannaPlaceBet()
                    }
                }
            }
        }
    }

    override fun onCoefficientStrategyChanged(strategy: StrategyOfChangedCoefficient) {
        with(fragment.viewModel2) {
            // This check stops a repeated choice of the current strategy from writing it again or
            // sending a duplicate analytics event.
            if (strategy != zalriTix.getStrategy()) {
                zalriTix.setStrategy(strategy)

                val settingModel = SettingsHelper.getSettingModel(strategy)
                val fromScreen = couponDialogBundle.fromScreen
                val toScreen = CouponViewModel.COUPON_SCREEN

                val event = SettingsChangeEvent(settingModel, toScreen, fromScreen)

                appReport.report(event)
            }
        }
    }
}
