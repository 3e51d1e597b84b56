package app.passport

import com.welteza.app.bet.databinding.DialogInnAndSnilsBinding

/**
 * INN passes when it is the "do not know" text, when SNILS is exactly 11 characters, or when it is
 * 12 characters after trimming.
 */
class InnFormatCheck(
    private val binding: DialogInnAndSnilsBinding,
    private val fragment: InnAndSnilsDialog,
) : (String) -> Boolean {

    override fun invoke(inn: String): Boolean {
        val enteredInn = inn.trim()

        // ИНН помечен как неизвестный - формат не проверяем
        if (enteredInn.equals(fragment.doNotKnowText, ignoreCase = true)) {
            return true
        }

        // SNILS is counted untrimmed, unlike the INN.
        val snils = binding.snilsEditText.getText() ?: ""

        // проверка зависит от значения СНИЛС
        return when {
            // СНИЛС неизвестен - ИНН должен состоять из 12 символов
            snils.equals(fragment.doNotKnowText, ignoreCase = true) -> {
                val searchOnInn = enteredInn
                searchOnInn.length == 12
            }
            // СНИЛС из 11 символов - ИНН не проверяем
            snils.length == 11 -> {
                true
            }
            else -> {
                // иначе ИНН должен состоять из 12 символов
                enteredInn.length == 12
            }
        }
    }
}
