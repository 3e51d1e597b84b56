/*
 * Picks the LoginBy mode from the credential type; a null credential means SESSION.
 */
@file:JvmName("AuthCredentialKt")

package com.welteza.app.model

fun AuthCredential?.toLoginBy(): LoginBy = when (this) {
    is AuthCredential.EMAIL -> LoginBy.EMAIL_AND_PASSWORD
    is AuthCredential.LOGIN -> LoginBy.LOGIN_AND_PASSWORD
    is AuthCredential.PHONE -> LoginBy.PHONE_AND_PASSWORD
    null -> LoginBy.SESSION
}
