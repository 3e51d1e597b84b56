/*
 * Serializable snapshot of the SMS-auth screen's texts, phone IME option and the visible and
 * enabled flags of its controls.
 */
package app.smsauth

import java.io.Serializable

data class SmsAuthModel(
    val codeHint: String,
    val titleText: String,
    val phoneImeOptions: Int,
    val isQuickLoginVisible: Boolean,
    val isRepeatButtonVisible: Boolean,
    val isCodeEditTextVisible: Boolean,
    val isCodeEditTextEnabled: Boolean,
    val isLoginViaPasswordVisible: Boolean,
) : Serializable
