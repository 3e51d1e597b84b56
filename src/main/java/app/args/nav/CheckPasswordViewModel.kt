/*
 * Holds the password form state and acts on confirmation. A passing entry records the target in
 * storage, dismisses the dialog and then navigates using the target's command. Construction posts
 * the initial state and schedules focus on the password field.
 */
package app.args.nav

import android.app.Application
import app.contract.NavCmdSink
import app.form.validation.ValidatedInput2
import app.livechat2.CheckPasswordStorage
import app.uicore.BaseInputViewModel
import com.welteza.app.bet.R
import com.welteza.app.model.CheckPasswordTo
import com.welteza.app.model.navCmd.DismissDialogNavCmd

class CheckPasswordViewModel(
    application: Application,
    inputModels: List<ValidatedInput2>,
    private val navCmdPipeline: NavCmdSink,
    private val checkPasswordTo: CheckPasswordTo,
    private val checkPasswordStorage: CheckPasswordStorage,
) : BaseInputViewModel<BaseCheckPasswordViewState>(application) {

    private val viewState = CheckPasswordViewState(inputModels)

    override fun getState() = viewState

    init {
        postState()
        focusAfterDelay(R.id.password_edit_text)
    }

    fun confirm() {
        // Nothing happens when validation fails. On success the order is save, dismiss, then
        // navigate.
        if (validateAndFocus()) {
            checkPasswordStorage.saveCheckPassword(checkPasswordTo)
            postNavCommand(DismissDialogNavCmd())
            navCmdPipeline.navigate(checkPasswordTo.createNavCmd())
        }
    }

}
