package app.form.validation

// TODO: Выделить интерфейс, с обычной состоятельной его имплементацией.
// Для валидации в пиколотках сделать непрозарачную имплементацию с состояниями классов
abstract class FormState(inputModels: List<ValidatedInput2>) {

    val models = inputModels

    fun getFirstErrorId() = models.find { it.errorMessage != null }?.type

    /**
     * An unknown id gives an empty string. Found values are trimmed.
     */
    fun getTextById(id: Int) = models.find { it.type == id }?.value?.trim() ?: ""

    fun getVisibleText(id: Int): String {
        val input = models.find { it.type == id }
        // Empty for an unknown id and for an invalid value.
        return if (input?.isValid() == true) input.value.trim() else ""
    }

    /**
     * An unknown id counts as valid.
     */
    fun isValidById(id: Int, value: String) = models.find { it.type == id }?.setValue(value) ?: true

    open fun isValid(): Boolean {
        // all stops at the first failure, so later models are not validated.
        return models.all {
            val isValid = it.validate()
            isValid
        }
    }

    fun isValidExcept(ids: List<Int>): Boolean {
        // Listed ids are skipped entirely. It also stops at the first failure.
        return models.all { ids.contains(it.type) || it.validate() }
    }

}
