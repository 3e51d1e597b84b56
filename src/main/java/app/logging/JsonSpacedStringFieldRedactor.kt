/*
 * Redacts a key's quoted string value written after colon-space, ignoring case, replacing it with
 * "filtered".
 */
package app.logging

import app.logging.LogRedactor.Redactor
import kotlin.text.RegexOption.IGNORE_CASE

class JsonSpacedStringFieldRedactor(
    key: String
) : Redactor {
    override val pattern = "\"$key\": \"[^\"]*\"".toRegex(IGNORE_CASE)

    override fun filterKey(jsonKey: String) = """$jsonKey: "filtered""""
}
