/*
 * Contact-type field handler typed as (View) -> Unit. It clears focus on
 * R.id.contact_type_edit_text through the fragment, then posts SelectContactTypeNavCmd carrying
 * the form's current contact type.
 */
package app.verification2

import android.view.View
import com.welteza.app.bet.R
import app.form.validation.FocusAction
import com.welteza.app.model.navCmd.SelectContactTypeNavCmd
import com.welteza.app.ui.verificationFlow.step2.VerificationStep2Fragment

class ContactEditFocusAction(val fragment: VerificationStep2Fragment) : (View) -> Unit {

    override fun invoke(v: View) {
        val focusAction = FocusAction.CLEAR_FOCUS

        fragment.onFocusRequested(R.id.contact_type_edit_text, focusAction)

        val viewModel = fragment.viewModel

        viewModel.postNavCommand(
            SelectContactTypeNavCmd(viewModel.contactForm.contactType)
        )
    }
}
