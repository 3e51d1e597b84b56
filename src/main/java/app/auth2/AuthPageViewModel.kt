/*
 * Drives one tab of the auth page. It shares the password and the active tab with other users of a
 * bridge. On submit it builds a credential from the form and calls the login repository. Loading
 * is set on both the bridge and the adapter, and posted before and after the request. A failure
 * goes first to the optional retry policy, and an error message is shown only if the policy
 * declines.
 */
package app.auth2

import android.app.Application
import app.authnew.AuthNewBridge
import app.authnew.AuthNewBridgeImpl
import app.authnew.AuthTab
import app.contract.AuthRetryPolicy
import app.error.NetworkErrorMapper
import app.ui.dialogs.ErrorMessageHandler
import app.form.validation.ValidatedInput2
import app.repository.CountryRepository
import app.repository.LoginRepository
import app.repository.impl.AuthNewRepositoryImpl
import app.repository.impl.PhoneCountryRepositoryImpl
import app.uicore.BaseInputViewModel
import app.util.digitsRegex
import com.welteza.app.bet.R
import com.welteza.app.model.AuthAttempt
import com.welteza.app.model.AuthCredential
import com.welteza.app.model.LoginMethod
import com.welteza.app.model.PhoneModelCreator
import com.welteza.app.model.defaultAuthParams
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.toLoginBy
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class AuthPageViewModel(
    bundle: AuthPageBundle,
    application: Application,
    inputModels: List<ValidatedInput2>,
    bridge: AuthNewBridgeImpl,
    phoneHelper: PhoneCountryRepositoryImpl,
    authRepository: AuthNewRepositoryImpl,
    private val authAttemptHandler: AuthRetryPolicy?,
    errorMessageHandler: NetworkErrorMapper,
) : BaseInputViewModel<AuthPageAdapterBase>(application) {

    /**
     * The constructor takes concrete implementations, but they are kept as interfaces, so the
     * class uses only interface members.
     */
    private val bridge: AuthNewBridge = bridge
    val phoneHelper: CountryRepository = phoneHelper
    private val authRepository: LoginRepository = authRepository
    private val errorMessageHandler: ErrorMessageHandler = errorMessageHandler

    val authMode = bundle.authTab

    val inputState = AuthPageAdapter(inputModels)
    override fun getState(): AuthPageAdapterBase = inputState

    /**
     * Seeded from the bridge's current tab; the tab flow below keeps it in step afterwards.
     */
    private var isActiveMode = bridge.tabState.value == authMode

    init {
        // Posts the first state before any field is filled.
        postState()

        // A password set elsewhere through the bridge is copied into this form's password field.
        bridge.credential
            .onEach { password ->
                setFieldValue(R.id.password_edit_text, password)
            }
            .launchIn(this)

        bridge.tabState
            .onEach { tab ->
                isActiveMode = authMode == tab
            }
            .launchIn(this)

        // Only the active tab pre-fills its credential field and takes focus, so an inactive tab
        // leaves focus alone.
        if (isActiveMode) {
            val editTextId = when (authMode) {
                AuthTab.PHONE -> R.id.phone_edit_text
                AuthTab.LOGIN -> R.id.email_or_login_edit_text
            }

            bundle.initCredentialValue?.let {
                setFieldValue(editTextId, it)
            }

            focusAfterDelay(editTextId)
        }
    }

    fun wannaAuthorize() {
        // If focusAndScroll returns false, nothing is sent.
        if (focusAndScroll().not()) return

        val credential = when (authMode) {
            AuthTab.PHONE -> {
                val text = inputState.getTextById(R.id.phone_edit_text)
                AuthCredential.PHONE(PhoneModelCreator.createByAnyPhone(text))
            }

            AuthTab.LOGIN -> {
                val text = inputState.getTextById(R.id.email_or_login_edit_text).trim()

                // Trimmed text matching digitsRegex becomes a LOGIN credential; any other text
                // becomes EMAIL.
                if (digitsRegex.matches(text)) {
                    AuthCredential.LOGIN(text)
                } else {
                    AuthCredential.EMAIL(text)
                }
            }
        }

        // A blank password, such as "   ", ends the call silently; otherwise it is trimmed, so "
        // abc " becomes "abc".
        val password = inputState.getTextById(R.id.password_edit_text).takeIf { it.isNotBlank() }?.trim() ?: return

        launch {
            runCatching {
                // Loading is set and posted, then the 300 ms delay runs before the request starts,
                // so each attempt lasts at least that long.
                bridge.setLoading(true)
                inputState.isLoading = true
                postState()
                delay(300L)

                authRepository.loginWithParams(
                    password,
                    defaultAuthParams,
                    credential,
                )
            }.onSuccess {
                // Loading is cleared and posted before the navigation command is sent.
                bridge.setLoading(false)
                inputState.isLoading = false
                postState()

                postNavCommand(AuthFinishNavCmd)
            }.onFailure { error ->
                // A cancellation is only reported through its cause
                val throwable = if (error is CancellationException) {
                    // A cancellation without a cause ends the handler here, before loading is
                    // reset and before any error is shown.
                    error.cause ?: return@onFailure
                } else {
                    error
                }

                // Every failure that gets this far clears loading, whether or not a retry follows.
                bridge.setLoading(false)
                inputState.isLoading = false
                postState()

                if (authAttemptHandler != null) {
                    // The policy receives the whole attempt: the login type, the password, the
                    // method and the credential.
                    val shouldRetry = authAttemptHandler.shouldRetry(
                        throwable,
                        AuthAttempt.Password(
                            credential.toLoginBy(),
                            password,
                            LoginMethod.WITH_CREDENTIAL,
                            credential,
                        ),
                    )

                    // A retry means no error message is shown for this failure.
                    if (shouldRetry) {
                        return@onFailure
                    }
                }

                // The error mapper turns the throwable into a user-facing message.
                showError(errorMessageHandler.getErrorMessage(throwable))
            }
        }
    }

    override fun setFieldValue(id: Int, value: String): Boolean {
        val hasChanged = super.setFieldValue(id, value)
        when (id) {
            R.id.password_edit_text -> {
                // Only a real change is pushed to the bridge; when the credential flow feeds the
                // same value back, it stops here.
                if (hasChanged) {
                    bridge.setCredential(value)
                }
            }
        }
        return hasChanged
    }
}
