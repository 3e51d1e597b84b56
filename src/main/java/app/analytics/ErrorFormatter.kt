/*
 * Functional interface that turns a throwable into display text, so callers can pass a lambda.
 */
package app.analytics

fun interface ErrorFormatter {
    fun format(throwable: Throwable): String
}
