/*
 * Gives the string sent to the server for each credential type.
 */
package com.welteza.app.model

fun AuthCredential.toServerAuthCredential() = when (this) {
    is AuthCredential.LOGIN -> login
    is AuthCredential.EMAIL -> email
    is AuthCredential.PHONE -> phoneModel.cleanPhone
}
