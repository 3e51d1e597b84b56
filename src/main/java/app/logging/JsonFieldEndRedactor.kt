/*
 * Matches a key's unquoted JSON value closing an object, case-insensitively, and rewrites it as
 * "filtered".
 */
package app.logging

import app.logging.LogRedactor.Redactor
import kotlin.text.RegexOption.IGNORE_CASE

class JsonFieldEndRedactor(
    key: String
) : Redactor {
    override val pattern = "\"$key\":[^\"]*\\}".toRegex(IGNORE_CASE)

    override fun filterKey(jsonKey: String) = """$jsonKey:"filtered"}"""
}
