/*
 * Uses a non-blank localized message, else the message, else the class name.
 */
package app.network.parsing

fun Throwable.displayMessage(): String {
    return localizedMessage?.takeIf { it.isNotBlank() }
        ?: message.takeIf { it.isNullOrBlank().not() }
        ?: javaClass.simpleName
}
