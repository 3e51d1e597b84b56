/*
 * Exposes the settings screen's list items as LiveData, rebuilding them through the items provider
 * whenever the user, lower limit or balance flow emits. combine builds nothing until each of the
 * three flows has emitted once.
 */
package app.nav.fastbetsettings

import androidx.lifecycle.asLiveData
import app.lansavo.items.LansaVoItemsProvider
import app.repository.UserRepository2
import app.uicore.BaseViewModel
import app.livechat2.BalanceStorage
import kotlinx.coroutines.flow.combine

class LansaVoSettingsViewModel(
    gameSettings: BalanceStorage,
    userRepository: UserRepository2,
    lansaVoSettingsContentMapper: LansaVoItemsProvider
) : BaseViewModel() {

    /**
     * With a zero timeout, asLiveData stops collecting the upstream flows as soon as the last
     * observer goes inactive, and starts again when one returns.
     */
    val viewItems = combine(
        userRepository.getUserFlow(),
        gameSettings.lowerLimitFlow(),
        gameSettings.balanceFlow()
    ) { user, lowerLimit, isBalance ->
        lansaVoSettingsContentMapper.buildItems(
            currentUserInfo = user,
            defaultLansaVo = lowerLimit.value,
            pendingLansaVoState = isBalance.value
        )
    }.asLiveData(timeoutInMs = 0L)
}
