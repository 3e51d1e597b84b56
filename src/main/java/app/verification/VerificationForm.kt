/*
 * Form state for the verification name and email fields, filled at construction from the stored
 * VerificationOrder and read back into a new order by buildVerificationOrder.
 */
package app.verification

import com.welteza.app.bet.R
import app.form.validation.ValidatedInput2
import app.livechat2.VerificationStorage
import com.welteza.app.model.VerificationOrder
import app.repository.UserRepository2

class VerificationForm(
    inputModels: List<ValidatedInput2>,
    userRepository: UserRepository2,
    private val verificationStorage: VerificationStorage,
) : VerificationFormModel(inputModels) {

    override val isEditable: Boolean

    init {
        val user = userRepository.user
        val verificationOrder = verificationStorage.getVerificationOrder()
        // A null user or null info counts as unapproved, so the form stays editable; only an
        // approved email locks it.
        isEditable = !(user?.info?.isEmailApproved ?: false)

        // Each field id is passed with the value the stored order returns for this user.
        isValidById(R.id.last_name_edit_text, verificationOrder.getLastName(user))
        isValidById(R.id.first_name_edit_text, verificationOrder.getFirstName(user))
        isValidById(R.id.patronymic_edit_text, verificationOrder.getPatronymic(user?.additionalInfo))
        isValidById(R.id.email_edit_text, verificationOrder.getEmail(user))
    }

    fun buildVerificationOrder(): VerificationOrder {
        val previousOrder = verificationStorage.getVerificationOrder()
        // copy keeps the stored order's other fields, so only these four are replaced by the
        // current input text.
        return previousOrder.copy(
            lastName = getTextById(R.id.last_name_edit_text),
            firstName = getTextById(R.id.first_name_edit_text),
            patronymic = getTextById(R.id.patronymic_edit_text),
            email = getTextById(R.id.email_edit_text)
        )
    }
}
