/*
 * Names three message kinds: toast, dialog and bottom dialog.
 */
package com.welteza.app.model

enum class MessageType {
    TOAST, DIALOG, BOTTOM_DIALOG
}
