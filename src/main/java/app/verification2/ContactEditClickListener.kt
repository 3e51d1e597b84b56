/*
 * Click handler for the step 2 contact-type field, doing the same as ContactEditFocusAction in
 * View.OnClickListener form. It first clears focus on R.id.contact_type_edit_text through the
 * fragment, then posts SelectContactTypeNavCmd with the form's current contact type.
 */
package app.verification2

import android.view.View
import com.welteza.app.bet.R
import app.form.validation.FocusAction
import com.welteza.app.model.navCmd.SelectContactTypeNavCmd
import com.welteza.app.ui.verificationFlow.step2.VerificationStep2Fragment

class ContactEditClickListener(val fragment: VerificationStep2Fragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val focusAction = FocusAction.CLEAR_FOCUS

        fragment.onFocusRequested(R.id.contact_type_edit_text, focusAction)

        val viewModel = fragment.viewModel

        viewModel.postNavCommand(
            SelectContactTypeNavCmd(viewModel.contactForm.contactType)
        )
    }
}
