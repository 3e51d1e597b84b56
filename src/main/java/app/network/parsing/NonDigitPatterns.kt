/*
 * A shared compiled regex that matches any single character that is not a digit.
 */
package app.network.parsing

@JvmField
val nonDigits = Regex("\\D")
