package app.util

/**
 * Returns false when the string or the list is null. Returns true on the first case-insensitive
 * match.
 */
fun String?.containsIgnoreCase(list: Collection<String>?): Boolean {
    if (list == null || this == null) {
        return false
    }
    return list.firstOrNull { it.equals(this, ignoreCase = true) } != null
}

/** The same check in the call form that the availability conditions use. */
@JvmName("containsIgnoreCaseOf")
fun containsIgnoreCase(text: String?, list: Collection<String>?): Boolean = text.containsIgnoreCase(list)

/**
 * Joins the elements into a comma-separated string.
 */
fun Iterable<Any>.joinToCommaString() = joinToString(",", transform = ToStringFunction)
