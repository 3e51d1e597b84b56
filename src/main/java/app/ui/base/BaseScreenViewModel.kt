/*
 * Gives input view models a way to post a fixed, non-cancelable success dialog tagged with a
 * shared id.
 */
package app.ui.base

import android.app.Application
import com.welteza.app.bet.R
import com.welteza.app.model.uiMessage.DialogUIMessage
import app.uicore.BaseInputViewModel
import app.form.validation.FormState

abstract class BaseScreenViewModel<T : FormState>(
    application: Application
) : BaseInputViewModel<T>(application) {

    companion object {
        /**
         * BaseScreenFragment navigates only for events carrying this id, so both sides depend on
         * this one value.
         */
        const val SUCCESS_DIALOG_ID = 4556
    }

    fun showSuccessDialog() {
        postMessage(
            DialogUIMessage.Builder()
                .withMessage(R.string.successfully)
                .withPositiveActionText(R.string.ok)
                .withId(SUCCESS_DIALOG_ID)
                .withCancelable(false)
                .create()
        )
    }
}
