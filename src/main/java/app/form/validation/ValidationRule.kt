/*
 * Pairs a text check with the message to show when that check returns false.
 */
package app.form.validation

class ValidationRule(val predicate: (String) -> Boolean, val errorText: String)
