/*
 * Handles two outcomes of a recovery code check by posting navigation. When no user is found, it
 * opens new registration with the check result and its display phone. When the code is accepted,
 * it moves to recovery step three with the same result. All other behaviour and the constructor's
 * dependencies go to CheckCodeViewModel.
 */
package app.recovery2

import android.app.Application
import app.checkcode.CheckCodeViewModel
import app.contract.AuthRetryPolicy
import app.contract.HeaderStateProvider
import app.ui.dialogs.ErrorMessageHandler
import app.form.validation.ValidatedInput2
import app.repository.AuthRepository
import com.welteza.app.model.CheckCodeResult
import com.welteza.app.model.RecoveryNewStep2Bundle
import com.welteza.app.model.navCmd.RecoveryNewStep3NavCmd
import com.welteza.app.model.navCmd.RegNewNavCmd

class RecoveryNewStep2ViewModel(
    bundle: RecoveryNewStep2Bundle,
    repository: AuthRepository,
    application: Application,
    inputModels: List<ValidatedInput2>,
    eventsHolder: HeaderStateProvider,
    retryDelayHolder: AuthRetryPolicy?,
    errorMessageHandler: ErrorMessageHandler
) : CheckCodeViewModel(application, inputModels, retryDelayHolder, repository, eventsHolder, bundle, errorMessageHandler) {

    override fun onUserNotFound(checkCodeResult: CheckCodeResult) {
        postNavCommand(RegNewNavCmd(null, checkCodeResult, checkCodeResult.phoneModel.uiPhone))
    }

    override fun onCodeAccepted(checkCodeResult: CheckCodeResult) {
        postNavCommand(RecoveryNewStep3NavCmd(checkCodeResult))
    }
}
