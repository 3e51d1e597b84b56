/*
 * Verification step 2 view model that owns a ContactTypeModel as its form state. On creation it
 * posts the state, then after 300 ms requests focus on the edit text of the current contact type.
 * When cleared, it writes the order built from the form to verificationStorage, as
 * ContactNextStepAction does on a valid next step.
 */
package app.verification2

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welteza.app.bet.R
import app.form.validation.FocusAction
import app.form.validation.FormState
import app.form.validation.ValidatedInput2
import app.livechat2.VerificationStorage
import com.welteza.app.model.ContactType
import app.repository.UserRepository2
import app.uicore.BaseInputViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VerificationStep2ViewModel(
    application: Application,
    inputModels: List<ValidatedInput2>,
    userRepository: UserRepository2,
    val verificationStorage: VerificationStorage
) : BaseInputViewModel<VerificationStep2Base>(application) {

    val contactForm: ContactTypeModel = ContactTypeModel(application, inputModels, userRepository, verificationStorage)
    /**
     * This is the same object as contactForm; getState returns it typed as VerificationStep2Base.
     */
    val formState = contactForm

    override fun getState(): VerificationStep2Base {
        return formState
    }

    init {
        // Publishes the form once on creation, so the step shows the stored type's field and title.
        postState()
        wannaInputContactType()
    }

    override fun onCleared() {
        super.onCleared()
        val verificationOrder = contactForm.buildVerificationOrder()
        verificationStorage.setVerificationOrder(verificationOrder)
    }

    fun wannaInputContactType() {
        viewModelScope.launch {
            // runCatching swallows any failure, including cancellation of the delay when
            // viewModelScope is cleared, in which case no focus is posted.
            runCatching {
                delay(300)

                val resId = when (contactForm.contactType) {
                    ContactType.VIBER -> R.id.contact_type_viber_edit_text
                    ContactType.SKYPE -> R.id.contact_type_skype_edit_text
                    ContactType.WHATS_APP -> R.id.contact_type_whats_app_edit_text
                    ContactType.TELEGRAM_LOGIN -> R.id.contact_type_telegram_login_edit_text
                    ContactType.TELEGRAM_PHONE -> R.id.contact_type_telegram_phone_edit_text
                }

                postFocus(resId, focusStrategy = FocusAction.FOCUS)
            }
        }
    }

}
