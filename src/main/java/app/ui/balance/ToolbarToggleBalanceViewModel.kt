/*
 * Builds the toolbar toggle's balance state from the user state and the compact-mode flag,
 * collected in the host BaseViewModel's coroutine context. For a signed-in user, the balance is
 * placed in exactly one of two text fields, chosen by the flag.
 */
package app.ui.balance

import androidx.lifecycle.asLiveData
import app.analytics.AnalyticsListener
import app.livechat2.UiSettingsStorage
import com.welteza.app.model.Screen
import com.welteza.app.model.getUiBalance
import app.repository.UserRepository2
import app.uicore.BaseViewModel
import kotlinx.coroutines.flow.combine

class ToolbarToggleBalanceViewModel(
    val screen: Screen,
    val appReport: AnalyticsListener,
    userRepository: UserRepository2,
    val uiSettings: UiSettingsStorage,
    viewModel: BaseViewModel,
) {

    data class ViewState(
        val balanceText: String,
        val balanceHiddenText: String,
        val isBalanceHidden: Boolean,
    )

    companion object {
        private val emptyViewState = ViewState(
            balanceText = "",
            balanceHiddenText = "",
            isBalanceHidden = false,
        )
    }

    val viewState = combine(
        userRepository.userState,
        uiSettings.compactModeFlow(),
    ) { user, isHidden ->
        when (user) {
            // With no user, both texts are empty and the balance counts as not hidden.
            null -> emptyViewState

            else -> ViewState(
                balanceText = when {
                    // With isHidden true, balanceText is empty and balanceHiddenText is
                    // getUiBalance(true); with false, the filled field is swapped.
                    isHidden -> ""
                    else -> user.getUiBalance(false)
                },
                balanceHiddenText = when {
                    isHidden -> user.getUiBalance(true)
                    else -> ""
                },
                isBalanceHidden = isHidden,
            )
        }
    }.asLiveData(viewModel.coroutineContext, 0L)
}
