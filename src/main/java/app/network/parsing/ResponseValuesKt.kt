package app.network.parsing

import com.work.networkext.exceptions.NoResponseFieldException

fun requireNotBlank(
    responseField: String?,
    fieldName: String,
) {
    if (responseField == null) throw NoResponseFieldException(fieldName)
    if (responseField.isBlank()) throw NoResponseFieldException(fieldName)
}

// The same check called on the field; gives the field back, known to be set.
fun String?.requireNotBlank(fieldName: String): String {
    if (isNullOrBlank()) throw NoResponseFieldException(fieldName)
    return this
}

fun parseBoolean(
    responseField: String?,
    fieldName: String,
): Boolean {
    if (responseField == null) throw NoResponseFieldException(fieldName)
    if (responseField.isBlank()) throw NoResponseFieldException(fieldName)
    // Case and surrounding spaces are ignored, so " TRUE " gives true; "yes" throws.
    return when (responseField.trim().lowercase()) {
        "1", "true" -> true
        "0", "false" -> false
        else -> throw NoResponseFieldException(fieldName)
    }
}

fun isTruthy(value: String?): Boolean {
    if (value == null) return false
    if (value.isBlank()) return false
    // Anything unrecognised counts as false instead of throwing.
    return when (value.trim().lowercase()) {
        "1", "true" -> true
        "0", "false" -> false
        else -> false
    }
}

// A field that must be present; gives it back, known to be set.
fun <T> T?.checkFieldPresent(fieldName: String): T = this ?: throw NoResponseFieldException(fieldName)

// The same check called on the value.
@JvmName("isTruthyValue")
fun String?.isTruthy(): Boolean = isTruthy(this)

fun String?.toMillis(): Long {
    // Null or non-integer text such as "12.5" gives 0; "90" gives 90000. Very large values
    // overflow silently.
    val seconds = this?.toLongOrNull() ?: 0L
    return seconds * 1_000L
}
