/*
 * Pairs the code-entry settings used for recovery and for registration.
 */
package app.settings

data class CheckCodeSettings(
    val recoveryCodeDigitCount: CheckCodeSettingsItem,
    val registrationCodeDigitCount: CheckCodeSettingsItem,
)
