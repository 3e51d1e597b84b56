/*
 * Holds an error's text, an id and a support-visibility flag, and joins text and id into one
 * display string.
 */
package com.welteza.app.model

import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.TextWrapper
import java.io.Serializable

data class ErrorMessage(
    val uuid: String = DEFAULT_SENTRY_ID,
    val message: TextWrapper = EmptyTextWrapper,
    val isVisibleSupport: Boolean = false,
) : Serializable {
    fun joinMessageAndUuid(): String {
        // The id is shown, in parentheses, only when it differs from DEFAULT_SENTRY_ID: "Failed"
        // with id "abc" gives "Failed (abc)", and blank text gives "(abc)".
        return if (uuid != DEFAULT_SENTRY_ID) {
            if (message.unwrap().isNotBlank()) {
                message.unwrap() + " ($uuid)"
            } else {
                "($uuid)"
            }
        } else {
            if (message.unwrap().isNotBlank()) {
                message.unwrap()
            } else {
                ""
            }
        }
    }
}
