/*
 * Combines the user state with gameSettings' lower-limit flow into a LansaVoInfoViewState exposed
 * as LiveData, rebuilt whenever either source emits. Each rebuild also sets dialogType, which
 * drives the action label and button visibility.
 */
package app.ui.fastbetinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsListener
import app.analytics3.CompositeReport
import app.repository.UserRepository2
import app.repository.impl.UserRepositoryImpl
import app.livechat2.BalanceStorage
import app.uicore.BaseViewModel
import com.welteza.app.model.Screen
import com.welteza.app.model.getUserRounder
import kotlinx.coroutines.flow.combine

class LansaVoInfoViewModel(
    appReport: CompositeReport,
    val fromScreen: Screen,
    gameSettings: BalanceStorage,
    val initDialogType: LansaVoInfoDialogType,
    userRepository: UserRepositoryImpl,
) : BaseViewModel() {

    companion object {
        val lansaVoInfoScreen: Screen = Screen.FAST_BET_INFO
    }

    /**
     * Arguments are republished typed as their supertypes, so later code sees only the
     * AnalyticsListener and UserRepository2 APIs.
     */
    val appReport: AnalyticsListener = appReport
    val gameSettings: BalanceStorage = gameSettings
    val userRepository: UserRepository2 = userRepository

    /**
     * A 0L timeout stops collection as soon as the last active observer leaves, and collection
     * restarts with the next observer.
     */
    val viewState: LiveData<LansaVoInfoViewState> =
        combine(
            this.userRepository.userState,
            this.gameSettings.lowerLimitFlow()
        ) { user, settings ->

            // Without a signed-in user only the info dialog is shown
            dialogType = if (user == null) LansaVoInfoDialogType.INFO else this.initDialogType

            LansaVoInfoViewState(
                defaultStakeText = this.userRepository.user.getUserRounder().toRoundedString(null, settings.value),
                actionButtonTextResId = dialogType.actionButtonTextResId,
                cancelButtonIsVisible = dialogType.cancelButtonIsVisible,
                defaultStakeButtonIsVisible = dialogType.defaultStakeButtonIsVisible,
            )
        }.asLiveData(viewModelScope.coroutineContext, 0L)

    /**
     * Holds the type chosen by the latest emission: INFO while the user is null, and
     * initDialogType once a user appears.
     */
    var dialogType: LansaVoInfoDialogType = initDialogType
}
