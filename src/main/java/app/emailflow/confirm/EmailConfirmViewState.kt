/*
 * Screen state for email confirmation, driven by a status and an isConfirming flag. The title,
 * button model, enabled flag and status checks are worked out again on each read from those
 * fields. updateStatus sets the status and rebuilds the error state together, so the two stay in
 * step.
 */
package app.emailflow.confirm

import android.app.Application
import com.welteza.app.bet.R
import app.ui.dialogs.ErrorMessageHandler
import app.error3.ErrorViewState
import app.form.validation.ValidatedInput2
import com.welteza.app.model.Status
import com.welteza.app.model.textWrapper.toTextWrapper
import app.popup.LoadingButtonModel
import app.repository.UserRepository2
import app.util.createErrorViewState as buildErrorState
import app.util.getStringOrEmpty

class EmailConfirmViewState(
    val application: Application,
    userRepository: UserRepository2,
    inputModels: List<ValidatedInput2>,
) : BaseConfirmViewState(inputModels) {

    /**
     * Empty when the user or their info is missing, so the title then shows an empty address.
     */
    val email = userRepository.user?.info?.email.orEmpty()

    var status: Status = Status.LOADING

    var isConfirming = false

    override val title get() = application.getStringOrEmpty(R.string.settings_email_action_verify_title).replace("[EMAIL]", email)

    /**
     * Example: SUCCESS and not confirming gives a clickable button that is not loading; while
     * confirming it shows loading and takes no clicks.
     */
    override val buttonModel
        get() = LoadingButtonModel(
            isLoading = isConfirming,
            textWrapper = R.string.confirm.toTextWrapper(),
            viewClickable = !isConfirming && status == Status.SUCCESS,
        )

    /**
     * Enabled while loading or after an error; after success it is enabled only while confirming.
     */
    override val isButtonEnabled
        get() = when (status) {
            Status.LOADING, Status.ERROR -> true
            Status.SUCCESS -> isConfirming
        }

    var action: ErrorViewState? = null

    override val errorState: ErrorViewState? get() = action

    override val isSuccess get() = status == Status.SUCCESS

    override val isError get() = status == Status.ERROR

    override val isLoading get() = status == Status.LOADING

    fun updateStatus(status: Status, error: Throwable?, errorMessageHandler: ErrorMessageHandler?) {
        this.status = status
        // An error state is built only when both an error and a handler are given; otherwise any
        // earlier one is dropped.
        this.action = if (error != null && errorMessageHandler != null) {
            buildErrorState(4102, error, errorMessageHandler)
        } else {
            null
        }
    }
}
