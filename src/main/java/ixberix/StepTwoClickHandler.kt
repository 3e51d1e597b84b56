package ixberix

import android.view.View
import com.welteza.app.model.IxberixIdentStep
import com.welteza.app.model.navCmd.IdentProcessingCommonNavCmd
import com.welteza.app.ui.identificationFlow.processingGossuslugi.IdentProcessingIxberixFragment
import app.verification3.IdentMethod

class StepTwoClickHandler(
    val fragment: IdentProcessingIxberixFragment
) : (View) -> Unit {

    /**
     * Marks the Ixberix identification at STEP_2, then opens common processing for the full
     * Ixberix method.
     */
    override fun invoke(view: View) {
        with(fragment) {
            with(viewModel) {
                identificationStorage.setStep(IxberixIdentStep.STEP_2)
                postNavCommand(IdentProcessingCommonNavCmd(IdentMethod.IXBERIX_FULL))
            }
        }
    }
}
