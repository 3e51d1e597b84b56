/*
 * Builds the subscribed beta-test screen state: the user's display name and whether each of the
 * two billing links exists. Each emission of the user state or of the remote config source
 * re-reads the billing config and rebuilds the state. The base view model gets session restore
 * from the constructor flag and a success config with canGoToSubscribed2 set to false.
 */
package app.betatest.subscribed2

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.google.android.gms.internal.measurement.p6_2
import com.welteza.app.bet.R
import app.config.ApiSettings
import app.ui.dialogs.ErrorMessageHandler
import com.welteza.app.model.textWrapper.toTextWrapper
import app.livechat2.StatusStorage
import app.repository.RemoteConfigRepository
import app.repository.SessionManager
import app.repository.UserRepository2
import ui.betatestflow.BetaTestViewModel
import kotlinx.coroutines.flow.combine

class BetaTestSubscribed2ViewModel(
    canTransferLeaderStatus: Boolean,
    userRepository: UserRepository2,
    betaTestStorage: StatusStorage,
    betaTestRepository: SessionManager,
    errorMessageHandler: ErrorMessageHandler,
    remoteConfigRepository: RemoteConfigRepository,
    remoteSettingsGetter: ApiSettings
) : BetaTestViewModel(
    isWithSessionRestore = canTransferLeaderStatus,
    successConfig = BetaTestViewModel.SuccessConfig(canGoToSubscribed2 = false),
    betaTestStorage = betaTestStorage,
    betaTestRepository = betaTestRepository,
    errorMessageHandler = errorMessageHandler
) {

    /**
     * Public so the link click handlers can read the billing URLs.
     */
    val remoteSettings: ApiSettings = remoteSettingsGetter
    private val settingsMapper = p6_2()

    /**
     * With a zero timeout, the LiveData stops collecting as soon as it loses its last active
     * observer.
     */
    val viewState: LiveData<BetaTestSubscribed2ViewState> = userRepository
        .userState
        .combine(remoteConfigRepository.getSourceFlow()) { user, source ->

            val billingConfig = remoteSettings.getBillingConfig()

            // Name rules on trimmed parts: "Anna" and "Petrova" give "Anna P.", a last name alone
            // is used as is, and a first name alone is kept; a null user shows the login string
            // resource.
            val nameText = user
                ?.let {
                    var firstName = it.info.name.trim()
                    val lastName = it.info.secondName.trim()

                    if (!firstName.isBlank() && !lastName.isBlank()) {
                        firstName += " " + lastName.first() + "."
                    } else if (firstName.isBlank() && !lastName.isBlank()) {
                        firstName = lastName
                    } else if (firstName.isNotBlank() && lastName.isBlank()) {
                        /** наверное если firstname остался то с ним и вернем */
                    } else {
                        // Both blank falls back to the trimmed login, which may itself be blank.
                        firstName = it.info.login.trim()
                    }

                    firstName.toTextWrapper()
                }
                ?: R.string.login.toTextWrapper()

            // Each link flag is false for a null or blank URL, matching the checks in the click
            // handlers.
            BetaTestSubscribed2ViewState(
                nameTW = nameText,
                hasFirstLink = !billingConfig.contactDevelopersUrl.isNullOrBlank(),
                hasSecondLink = !billingConfig.subscribeToUpdatesUrl.isNullOrBlank()
            )
        }
        .asLiveData(timeoutInMs = 0L)

}
