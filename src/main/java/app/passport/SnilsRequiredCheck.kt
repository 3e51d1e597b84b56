package app.passport

import com.welteza.app.bet.databinding.DialogInnAndSnilsBinding

/**
 * Passes unless INN holds the "do not know" text; then a blank or whitespace-only SNILS fails.
 */
class SnilsRequiredCheck(
    private val binding: DialogInnAndSnilsBinding,
    private val fragment: InnAndSnilsDialog
) : (String) -> Boolean {

    override fun invoke(snils: String): Boolean {
        val enteredSnils = snils.trim()

        // если ИНН помечен как неизвестный (без учёта регистра)
        if ((binding.innEditText.getText() ?: "")
                .equals(fragment.doNotKnowText, ignoreCase = true)
        ) {
            // то СНИЛС должен быть заполнен
            return enteredSnils.isNotBlank()
        } else {
            // Any other INN, including empty, leaves SNILS optional here.
            return true
        }
    }
}
