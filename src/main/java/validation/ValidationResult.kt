/*
 * Represents a validation outcome: Valid, or InvalidByDebounce with an optional code.
 */
package validation

sealed class ValidationResult {
    data object Valid : ValidationResult()
    data class InvalidByDebounce(val code: String?) : ValidationResult()
}
