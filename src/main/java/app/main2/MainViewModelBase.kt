/*
 * Base view model that exposes two LiveData streams built from repository flows, and calls logout
 * on betaTestRepository when it is created. helpLiveData combines the selected-period flow with
 * the user and message count states into one string through HelpLiveDataCombiner.
 * userStateLiveData mirrors the user repository's refreshing state.
 */
package app.main2

import android.app.Application
import androidx.lifecycle.asLiveData
import app.config.ApiSettings as RemoteSettingsGetter
import app.ui.dialogs.ErrorMessageHandler
import app.repository.LoginRepository as AuthNewFlowRepository
import app.repository.SessionManager as BetaTestRepository
import app.repository.ItemListController
import app.repository.LoginInteractor
import app.repository.MatchRepository as MatchesRepository
import app.repository.CodeSender as PromoCodeApplierRepository
import app.repository.UserRepository2
import app.uicore.BaseViewModel
import kotlinx.coroutines.flow.combine

abstract class MainViewModelBase(
    val application: Application,
    val errorMessageHandler: ErrorMessageHandler,
    val remoteSettingsGetter: RemoteSettingsGetter,
    val authNewRepository: AuthNewFlowRepository,
    betaTestRepository: BetaTestRepository,
    idsRepository: MatchesRepository,
    val loginRepository: LoginInteractor,
    messagesRepository: ItemListController,
    val promoCodeApplierRepository: PromoCodeApplierRepository,
    val userRepository: UserRepository2
) : BaseViewModel() {

    /**
     * combine emits only after each of the three flows has emitted once, and then re-emits
     * whenever any of them changes.
     */
    val helpLiveData = combine(
        flow = idsRepository.getSelectedPeriodFlow(),
        flow2 = userRepository.countState,
        flow3 = messagesRepository.countState,
        transform = HelpLiveDataCombiner()
    ).asLiveData()

    /**
     * A zero timeout stops collecting as soon as the last observer goes inactive, instead of
     * keeping the default grace period.
     */
    val userStateLiveData = userRepository.isRefreshing.asLiveData(timeoutInMs = 0L)

    init {
        // This runs at construction, before any initializer in a subclass.
        betaTestRepository.logout()
    }
}
