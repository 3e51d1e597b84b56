/*
 * Turns a nullable quick-login record into a visibility flag and an icon resource.
 */
package com.welteza.app.model

import android.content.Context
import com.welteza.app.bet.R
import app.util.AndroidUtils

fun QuickLogin?.toQuickLoginState(context: Context?): QuickLoginState = if (this == null) QuickLoginState(
    false,
    0
) else {
    // The fingerprint icon needs both device biometric support and the record's own flag;
    // otherwise the dialpad icon is shown, and a null record gives a hidden state with icon id 0.
    if (AndroidUtils.isBiometricAvailable(context) && biometricEnabled) {
        QuickLoginState(
            true,
            R.drawable.ic_fingerprint
        )
    } else QuickLoginState(true, R.drawable.ic_dialpad)
}
