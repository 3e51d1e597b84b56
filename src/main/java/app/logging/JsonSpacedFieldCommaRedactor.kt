/*
 * Redacts a key's unquoted value written after colon-space and followed by a comma, ignoring case.
 */
package app.logging

import app.logging.LogRedactor.Redactor
import kotlin.text.RegexOption.IGNORE_CASE

class JsonSpacedFieldCommaRedactor(
    key: String
) : Redactor {
    override val pattern = "\"$key\": [^\"]*\\,\"".toRegex(IGNORE_CASE)

    override fun filterKey(jsonKey: String) = """$jsonKey: "filtered",""""
}
