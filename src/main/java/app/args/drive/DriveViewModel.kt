/*
 * Holds the drive screen's state. viewState combines the rules URL, a loading flag, the user and
 * the drive repository's state into an ActivateButtonState through buildViewState. headerState
 * maps the repository's drive results to JalbeLiaViewState through DriveViewStateFlow. Both are
 * exposed as LiveData. openRules posts a web-view command for the rules and records the promo id
 * in driveStorage; it runs once at creation when storage says the rules are needed, and again on
 * demand.
 */
package app.args.drive

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.repository.DriveController
import app.repository.impl.UserRepositoryImpl
import app.storage.DriveRulesStorage
import app.livechat2.LanguageStorage
import app.error.NetworkErrorMapper
import app.config.SettingsStore
import app.uicore.BaseViewModel
import com.welteza.app.bet.R
import com.welteza.app.model.getLanguageText
import com.welteza.app.model.navCmd.WebViewNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class DriveViewModel(
    application: Application,
    userRepository: UserRepositoryImpl,
    languageSettings: LanguageStorage,
    private val driveStorage: DriveRulesStorage,
    val driveRepository: DriveController,
    val errorMessageHandler: NetworkErrorMapper,
    val remoteSettingsGetter: SettingsStore,
) : BaseViewModel() {

    /**
     * Resolved once, at construction, from the locale config's language map for the current
     * language. A null value makes openRules return early, and null or blank sets isVisible false
     * in buildViewState.
     */
    private val rulesUrl = MutableStateFlow<String?>(
        remoteSettingsGetter.getLocaleConfig().driveSettings.rulesUrlLangMap.getLanguageText(
            languageSettings.getLanguage()
        )
    )
    /**
     * While this is true for an unactivated user with participation enabled, buildViewState picks
     * textButtonModel instead of fillButtonModel.
     */
    val isLoadingState = MutableStateFlow(false)

    val viewStateMapper = ActivateButtonModels(application)

    val viewState: LiveData<ActivateButtonState> = combine(
        flow = rulesUrl,
        flow2 = isLoadingState,
        flow3 = userRepository.userState,
        flow4 = driveRepository.state
    ) { rulesUrl, isLoading, user, ticketsCountResource ->
        buildViewState(rulesUrl, isLoading, user, ticketsCountResource)
    }.asLiveData()

    val headerState = DriveViewStateFlow(
        flow = driveRepository.results,
        viewModel = this
    ).asLiveData()

    /**
     * Runs after the property initializers above, so rulesUrl is already set when openRules reads
     * it.
     */
    init {
        if (driveStorage.isRuleNeeded(remoteSettingsGetter.getLocaleConfig().driveSettings.promoId)) {
            openRules()
        }
    }

    fun openRules() {
        val rulesUrl = this.rulesUrl.value ?: return

        postNavCommand(WebViewNavCmd(rulesUrl, title = toTextWrapper(R.string.rules)))

        val currentUrl = remoteSettingsGetter.getLocaleConfig().driveSettings.promoId
        driveStorage.saveDeviceId(currentUrl)
    }
}
