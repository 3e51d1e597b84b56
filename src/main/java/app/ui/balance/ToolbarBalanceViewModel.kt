/*
 * Drives the toolbar balance button. It combines the user state with the compact-mode flag into a
 * LiveData view state, which is collected in the host BaseViewModel's coroutine context. A deposit
 * click reports an analytics event and then posts a navigation command through that host.
 */
package app.ui.balance

import androidx.lifecycle.asLiveData
import app.analytics.AnalyticsListener
import app.analytics2.ClickDepositEvent
import app.livechat2.UiSettingsStorage
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.Screen
import com.welteza.app.model.getUiBalance
import com.welteza.app.model.navCmd.DepositPaymentsNavCmd
import app.repository.UserRepository2
import app.uicore.BaseViewModel
import kotlinx.coroutines.flow.combine

class ToolbarBalanceViewModel(
    private val screen: Screen,
    private val appReport: AnalyticsListener,
    userRepository: UserRepository2,
    uiSettings: UiSettingsStorage,
    private val viewModel: BaseViewModel,
) {

    class ViewState(
        val balanceButtonText: String,
        val isEnabled: Boolean,
    )

    companion object {
        /**
         * Used while no user is present, so the button is disabled and shows no text.
         */
        private val emptyViewState = ViewState(
            balanceButtonText = "",
            isEnabled = false,
        )
    }

    /**
     * Emits after both flows have emitted, and again on every later emission of either. The
     * compact-mode value is passed to getUiBalance as the hidden flag. A timeout of 0 stops
     * collection as soon as no observer is active.
     */
    val viewState = combine(
        userRepository.userState,
        uiSettings.compactModeFlow(),
    ) { user, isBalanceHidden ->
        when (user) {
            null -> emptyViewState

            else -> ViewState(
                balanceButtonText = user.getUiBalance(isBalanceHidden),
                isEnabled = true,
            )
        }
    }.asLiveData(viewModel.coroutineContext, 0L)

    /**
     * The click is reported before navigating, and isDeposit becomes the command's noAnim flag.
     */
    fun openDepositPayments(isDeposit: Boolean, hideOrdinarStrategy: HideOrdinarStrategy) {
        appReport.onReportReady(ClickDepositEvent(screen))
        val depositPaymentsNavCmd = DepositPaymentsNavCmd(noAnim = isDeposit, hideOrdinarStrategy = hideOrdinarStrategy)

        viewModel.postNavCommand(depositPaymentsNavCmd)
    }
}
