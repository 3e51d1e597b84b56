/*
 * An immutable, serializable snapshot of what the password-change screen shows: the title, the
 * code hint, and the visible, enabled and locked flags for the code and password fields.
 */
package app.changepassword

import java.io.Serializable

data class SmsChangePassModel(

    val title: String,
    val codeHint: String,

    val isCodeEditTextVisible: Boolean,
    val isCodeEditTextEnabled: Boolean,
    val isRepeatButtonVisible: Boolean,

    val isNewPasswordEditTextLocked: Boolean,
    val isNewPasswordEditTextEnabled: Boolean,

    val isReNewPasswordEditTextLocked: Boolean,
    val isReNewPasswordEditTextEnabled: Boolean,

    ) :
    Serializable
