package app.passport

import com.welteza.app.bet.databinding.DialogInnAndSnilsBinding

/**
 * SNILS passes when it is the "do not know" text, when INN is exactly 12 characters, or when it is
 * 11 characters after trimming.
 */
class SnilsFormatCheck(
    private val binding: DialogInnAndSnilsBinding,
    private val fragment: InnAndSnilsDialog
) : (String) -> Boolean {

    override fun invoke(snils: String): Boolean {
        val enteredSnils = snils.trim()

        // СНИЛС помечен как неизвестный - формат не проверяем
        if (enteredSnils.equals(fragment.doNotKnowText, ignoreCase = true)) {
            return true
        }

        // INN is counted untrimmed, unlike the SNILS.
        val inn = binding.innEditText.getText() ?: ""

        // проверка зависит от значения ИНН
        return when {
            // ИНН неизвестен - СНИЛС должен состоять из 11 символов
            inn.equals(fragment.doNotKnowText, ignoreCase = true) -> {
                val searchOnSnils = enteredSnils
                searchOnSnils.length == 11
            }
            // ИНН из 12 символов - СНИЛС не проверяем
            inn.length == 12 -> {
                true
            }
            else -> {
                // иначе СНИЛС должен состоять из 11 символов
                enteredSnils.length == 11
            }
        }
    }
}
