/*
 * Throws NoResponseFieldException, naming the field, when a parsed response field is null.
 */
package app.network.parsing

import com.work.networkext.exceptions.NoResponseFieldException

fun checkFieldPresent(
    responseField: Any?,
    fieldName: String,
) {
    if (responseField == null) {
        throw NoResponseFieldException(fieldName)
    }
}
