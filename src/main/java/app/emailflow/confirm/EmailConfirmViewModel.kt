/*
 * View model for the email-confirm screen: it builds its state from the user repository and the
 * inputs, publishes it once, then at once launches the send-code flow. The repositories and the
 * error handler are public so the lambda classes can reach them.
 */
package app.emailflow.confirm

import android.app.Application
import app.ui.dialogs.ErrorMessageHandler
import app.form.validation.FormState
import app.form.validation.ValidatedInput2
import app.repository.CacheRepository
import app.repository.UserRepository2
import app.ui.base.BaseScreenViewModel
import kotlinx.coroutines.launch

class EmailConfirmViewModel(
    application: Application,
    inputModels: List<ValidatedInput2>,
    userRepository: UserRepository2,
    val errorMessageHandler: ErrorMessageHandler,
    val verifyEmailRepository: CacheRepository,
) : BaseScreenViewModel<EmailConfirmViewState>(application) {

    /**
     * The JVM getter is renamed so it does not clash with the getState override.
     */
    @get:JvmName("getEmailConfirmState") val state = EmailConfirmViewState(application, userRepository, inputModels)

    override fun getState(): EmailConfirmViewState = state

    init {
        // Publishes the initial LOADING state before the send-code flow starts changing it.
        postState()

        launch {
            SendCodeLambda(this@EmailConfirmViewModel).invoke()
        }
    }
}
