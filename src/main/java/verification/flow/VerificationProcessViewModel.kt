package verification.flow

import app.livechat2.VerificationStorage
import app.uicore.BaseViewModel
import com.welteza.app.model.navCmd.VerificationStep1NavCmd

/**
 * The verification problems screen. Going on to step 1 marks the stored process's problems as
 * viewed, so the next status check opens step 1 instead of the problems again.
 */
class VerificationProcessViewModel(
    private val verificationStorage: VerificationStorage,
) : BaseViewModel() {

    fun wannaStep1() {
        verificationStorage.getVerificationProcess()?.let {
            verificationStorage.setVerificationProcess(it.copy(problemsViewed = true))
        }
        postNavCommand(VerificationStep1NavCmd())
    }
}
