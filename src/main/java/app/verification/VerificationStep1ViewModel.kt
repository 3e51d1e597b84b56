/*
 * Owns one VerificationForm, serves it as state, posts it once at creation and saves its order
 * again when cleared.
 */
package app.verification

import android.app.Application
import app.form.validation.FormState
import app.form.validation.ValidatedInput2
import app.livechat2.VerificationStorage
import app.repository.UserRepository2
import app.uicore.BaseInputViewModel

class VerificationStep1ViewModel(
    application: Application,
    inputModels: List<ValidatedInput2>,
    userRepository: UserRepository2,
    val verificationStorage: VerificationStorage,
) : BaseInputViewModel<VerificationFormModel>(application) {

    val form = VerificationForm(inputModels, userRepository, verificationStorage)
    val currentForm: VerificationForm = form
    override fun getState(): VerificationFormModel =
        currentForm

    /**
     * Runs after form and currentForm are set, since Kotlin initializes in declaration order.
     */
    init {
        postState()
    }

    override fun onCleared() {
        super.onCleared()

        // Saved without the click handler's focusAndScroll check, so input is kept even if the
        // screen closes unchecked.
        val verificationOrder = form.buildVerificationOrder()
        verificationStorage.setVerificationOrder(verificationOrder)
    }
}
