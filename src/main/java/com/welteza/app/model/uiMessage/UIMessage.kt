/*
 * Base type for UI messages, holding an id and a key-value data map, with companion factories that
 * build the common bottom-dialog and plain-dialog cases.
 */
package com.welteza.app.model.uiMessage

import com.welteza.app.bet.R
import com.welteza.app.model.ErrorMessage

abstract class UIMessage(val id: Int, val data: Map<String, Any>) {
    companion object {

        fun defaultBottomDialogMessage(errorMessage: ErrorMessage): UIMessage {
            return BottomDialogUIMessage.Builder().withErrorMessage(errorMessage).create()
        }

        /**
         * Both overloads build a dialog with only a message and an OK button from R.string.ok.
         * Title, negative action and navigation stay at the builder defaults, so the dialog stays
         * cancelable.
         */
        fun defaultDialogMessage(messageResId: Int): UIMessage {
            return DialogUIMessage.Builder()
                .withMessage(messageResId)
                .withPositiveActionText(R.string.ok)
                .create()
        }

        fun defaultDialogMessage(message: String): UIMessage {
            return DialogUIMessage.Builder()
                .withMessage(message)
                .withPositiveActionText(R.string.ok)
                .create()
        }
    }
}
