/*
 * Redacts a key's quoted string value written directly after the colon, ignoring case, as
 * "filtered".
 */
package app.logging

import app.logging.LogRedactor.Redactor
import kotlin.text.RegexOption.IGNORE_CASE

class JsonStringFieldRedactor(
    key: String
) : Redactor {
    override val pattern = "\"$key\":\"[^\"]*\"".toRegex(IGNORE_CASE)

    override fun filterKey(jsonKey: String) = """$jsonKey:"filtered""""
}
