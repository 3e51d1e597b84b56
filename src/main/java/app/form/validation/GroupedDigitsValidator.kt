/*
 * Input state that strips all non-digits from typed text and stores the digits with group
 * separators.
 */
package app.form.validation

class GroupedDigitsValidator(
    rules: List<ValidationRule>,
    type: Int
) : ValidatedInput2(type, rules) {
    override fun setValue(value: String): Boolean {
        val cleaned = value
            .replace(Regex("[^0-9]"), "")

        // For "1234567890123" the inserts give "123-456-789 0123". Each index already counts the
        // separators inserted before it.
        val builder = StringBuilder(cleaned)

        // Groups the digits as XXX-XXX-XXX X...
        if (builder.length > 3) builder.insert(3, '-')
        if (builder.length > 7) builder.insert(7, '-')
        if (builder.length > 11) builder.insert(11, ' ')

        // Stores the text and returns true only when it changed; errorMessage is left untouched,
        // unlike the base setValue.
        return builder.toString().takeIf { it != this.value }?.also { this.value = it } != null
    }
}
