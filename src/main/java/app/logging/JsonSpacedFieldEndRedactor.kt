/*
 * Redacts a key's unquoted value written after colon-space and closing an object, ignoring case.
 */
package app.logging

import app.logging.LogRedactor.Redactor
import kotlin.text.RegexOption.IGNORE_CASE

class JsonSpacedFieldEndRedactor(
    key: String
) : Redactor {
    override val pattern = "\"$key\": [^\"]*\\}".toRegex(IGNORE_CASE)

    override fun filterKey(jsonKey: String) = """$jsonKey: "filtered"}"""
}
