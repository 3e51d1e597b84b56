/*
 * Holds the quick-login screen's state: one mutable pin state holder, LiveData that carries it to
 * observers, and a single-shot Event used to offer biometrics. Dependencies arrive as concrete
 * types and are exposed as narrower interface types to the listener and callback classes. Each
 * access to the old or new storage resolves the auth flow type again from remote settings. At
 * creation it posts the initial state. It posts the Event only when the stored quick login has
 * biometrics enabled and the device supports it.
 */
package app.quicklogin

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welteza.app.bet.R
import com.welteza.app.model.AuthFlowType
import com.welteza.app.model.Event
import com.welteza.app.model.clearUnsuccessfulLoginAttempts
import com.welteza.app.model.navCmd.AuthorizeNavCmd
import com.welteza.app.widget.PinCodeView
import app.config.ApiSettings
import app.config.SettingsStore
import app.contract.AuthRetryPolicy
import app.ui.dialogs.ErrorMessageHandler
import app.error.ReportingErrorMapper
import app.repository.LoginInteractor
import app.repository.LoginRepository
import app.repository.impl.AuthNewRepositoryImpl
import app.repository.impl.LoginRepositoryImpl
import app.storage.AuthInfoStorage
import app.storage.LoginStorage
import app.livechat2.QuickLoginAuthStorage
import app.livechat2.QuickLoginStorage
import app.uicore.BaseViewModel
import app.uicore.SingleLiveEvent
import app.util.isBiometricAvailable
import app.livechat2.quickLogin

class QuickLoginViewModel(
    val application: Application,
    loginStorage: LoginStorage,
    authNewStorage: AuthInfoStorage,
    loginRepository: LoginRepositoryImpl,
    val authRetryPolicy: AuthRetryPolicy?,
    authNewRepository: AuthNewRepositoryImpl,
    errorMessageHandler: ReportingErrorMapper,
    remoteSettingsGetter: SettingsStore,
) : BaseViewModel() {

    /**
     * Constructor parameters are re-exposed under interface types, so users of these properties
     * see only those interfaces.
     */
    val loginStorage: QuickLoginStorage = loginStorage
    val authNewStorage: QuickLoginAuthStorage = authNewStorage
    val loginRepository: LoginInteractor = loginRepository
    val authNewRepository: LoginRepository = authNewRepository
    val errorMessageHandler: ErrorMessageHandler = errorMessageHandler
    val remoteSettingsGetter: ApiSettings = remoteSettingsGetter

    /**
     * eventLiveData and event refer to the same SingleLiveEvent instance.
     */
    val eventLiveData = SingleLiveEvent<Event>()
    val event: SingleLiveEvent<Event> = eventLiveData

    /**
     * postState always posts this same instance, so observers see it again after each in-place
     * change.
     */
    val pinState = PinCodeStateHolder(application, loginStorage)

    val stateLiveData = MutableLiveData<PinCodeStateSource>()
    val state: MutableLiveData<PinCodeStateSource> = stateLiveData

    init {
        postState()
        val quickLogin = when (remoteSettingsGetter.localeConfig.authSettings.resolveAuthFlowType()) {
            AuthFlowType.OLD -> loginStorage.quickLogin
            AuthFlowType.NEW -> authNewStorage.quickLogin
        }
        // Both conditions must hold; a null stored login or biometricEnabled false posts nothing.
        if (quickLogin?.biometricEnabled == true) {
            if (isBiometricAvailable(application)) {
                eventLiveData.postValue(Event)
            }
        }
    }

    fun postState() {
        stateLiveData.postValue(pinState)
    }

    /**
     * Clears the pin and removes the stored quick login for the current flow. It then navigates to
     * authorization as root, shows the unavailable dialog and clears the failed-attempt count. It
     * does not post state itself; the callers shown call postState afterwards.
     */
    fun resetLogin() {
        pinState.pinCode = ""
        pinState.pinStatus = PinCodeView.ViewState.Status.NORMAL
        when (remoteSettingsGetter.localeConfig.authSettings.resolveAuthFlowType()) {
            AuthFlowType.OLD -> loginStorage.quickLogin = null
            AuthFlowType.NEW -> authNewStorage.quickLogin = null
        }
        postNavCommand(AuthorizeNavCmd(asRoot = true))
        showErrorDialog(R.string.quick_login_unavailable_message)
        clearUnsuccessfulLoginAttempts()
    }
}
