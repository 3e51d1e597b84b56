package app.passport

import com.welteza.app.bet.databinding.DialogInnAndSnilsBinding

/**
 * Passes unless SNILS holds the "do not know" text; then a blank or whitespace-only INN fails.
 */
class InnRequiredCheck(
    private val binding: DialogInnAndSnilsBinding,
    private val fragment: InnAndSnilsDialog
) : (String) -> Boolean {

    override fun invoke(inn: String): Boolean {
        val enteredInn = inn.trim()

        // если СНИЛС помечен как неизвестный (без учёта регистра)
        if ((binding.snilsEditText.getText() ?: "")
                .equals(fragment.doNotKnowText, ignoreCase = true)
        ) {
            // то ИНН должен быть заполнен
            return enteredInn.isNotBlank()
        } else {
            // Any other SNILS, including empty, leaves INN optional here.
            return true
        }
    }
}
