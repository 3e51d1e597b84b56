/*
 * Handles the step 2 next action. It validates a set of contact inputs chosen by the selected
 * ContactType, passing FocusAction.FOCUS to validateIdsAndFocus. Only if validation passes is the
 * order built from the form stored in verificationStorage, logged and followed by a posted
 * VerificationStep3NavCmd. Otherwise nothing further happens.
 */
package app.verification2

import android.view.View
import com.welteza.app.bet.R
import app.form.validation.FocusAction
import com.welteza.app.model.ContactType
import com.welteza.app.model.navCmd.VerificationStep3NavCmd
import com.welteza.app.ui.verificationFlow.step2.VerificationStep2Fragment

class ContactNextStepAction(val fragment: VerificationStep2Fragment) : (View) -> Unit {

    override fun invoke(v: View) {
        val viewModel = fragment.viewModel

        val formState: ContactTypeModel = viewModel.contactForm

        // all contact inputs except the one of the selected type
        val ids = when (formState.contactType) {
            ContactType.VIBER -> listOf(R.id.contact_type_skype_edit_text, R.id.contact_type_whats_app_edit_text, R.id.contact_type_telegram_phone_edit_text, R.id.contact_type_telegram_login_edit_text)
            ContactType.SKYPE -> listOf(R.id.contact_type_viber_edit_text, R.id.contact_type_whats_app_edit_text, R.id.contact_type_telegram_phone_edit_text, R.id.contact_type_telegram_login_edit_text)
            ContactType.WHATS_APP -> listOf(R.id.contact_type_skype_edit_text, R.id.contact_type_viber_edit_text, R.id.contact_type_telegram_phone_edit_text, R.id.contact_type_telegram_login_edit_text)
            ContactType.TELEGRAM_LOGIN -> listOf(R.id.contact_type_skype_edit_text, R.id.contact_type_viber_edit_text, R.id.contact_type_whats_app_edit_text, R.id.contact_type_telegram_phone_edit_text)
            ContactType.TELEGRAM_PHONE -> listOf(R.id.contact_type_skype_edit_text, R.id.contact_type_viber_edit_text, R.id.contact_type_whats_app_edit_text, R.id.contact_type_telegram_login_edit_text)
        }

        val focusAction = FocusAction.FOCUS

        val isValid: Boolean = viewModel.validateIdsAndFocus(ids, focusAction)

        if (isValid) {
            val verificationOrder = formState.buildVerificationOrder()

            val verificationStorage = viewModel.verificationStorage
            verificationStorage.setVerificationOrder(verificationOrder)
            // The value is read back from storage rather than taken from the local order, so the
            // log shows what storage now returns.
            viewModel.bottomModel.log("step2 cur Verification order = ${verificationStorage.getVerificationOrder()}")

            val cmd = VerificationStep3NavCmd()

            viewModel.postNavCommand(cmd)
        }
    }
}
