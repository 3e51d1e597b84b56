/*
 * Starting form state that fills the date field from the user's stored client date of birth and
 * derives the continue button from one flag.
 */
package app.identification.fastident

import app.form.validation.ValidatedInput2
import app.popup.LoadingButtonModel
import app.repository.UserRepository2
import com.welteza.app.bet.R
import com.welteza.app.model.clientDateOfBirth
import com.welteza.app.model.textWrapper.toTextWrapper

class InitialDateOfBirthState(
    inputModels: List<ValidatedInput2>,
    userRepository: UserRepository2
) : DateOfBirthState(inputModels) {
    var valid: Boolean = false

    init {
        // init field
        val user = userRepository.user
        // If any link in the chain is null, an empty string is checked instead.
        val clientDateOfBirth = user?.additionalInfo?.cpsInfo?.clientDateOfBirth ?: ""

        isValidById(R.id.date_of_birth_edit_text, clientDateOfBirth)
    }

    override val isValid2: Boolean get() = valid

    /**
     * While valid is true, the button shows loading and ignores clicks; while false, it is idle
     * and clickable.
     */
    override val continueButtonState: LoadingButtonModel
        get() = LoadingButtonModel(
            isLoading = valid,
            textWrapper = toTextWrapper(R.string.continue_2),
            viewClickable = !valid
        )
}
