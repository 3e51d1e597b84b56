/*
 * Carries an ErrorMessage for a bottom dialog and is built through a nested Builder that starts
 * from a default ErrorMessage.
 */
package com.welteza.app.model.uiMessage

import com.welteza.app.model.ErrorMessage
import java.io.Serializable

class BottomDialogUIMessage private constructor(
    id: Int,
    data: Map<String, Any>,
    val errorMessage: ErrorMessage,
) : UIMessage(id, data), Serializable {

    class Builder {
        private var id = Int.MIN_VALUE
        private val data = hashMapOf<String, Any>()

        private var errorMessage = ErrorMessage()

        fun withErrorMessage(errorMessage: ErrorMessage) = apply {
            this.errorMessage = errorMessage
        }

        /**
         * The builder has no id or data setters, so every result has id Int.MIN_VALUE and an empty
         * data map, and it is returned as the base UIMessage type.
         */
        fun create(): UIMessage {
            return BottomDialogUIMessage(id, data, errorMessage)
        }
    }
}
