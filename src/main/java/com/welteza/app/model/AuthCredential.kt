/*
 * Models the credential a user signs in with: a login, an email or a phone. Each case exposes
 * uiValue for display and can be serialized by kotlinx and by Java.
 */
package com.welteza.app.model

import kotlinx.serialization.Serializable

@Serializable
sealed class AuthCredential : java.io.Serializable {
    abstract val uiValue: String

    @Serializable
    data class LOGIN(val login: String) : AuthCredential() {
        override val uiValue: String = login
    }

    @Serializable
    data class EMAIL(val email: String) : AuthCredential() {
        override val uiValue: String = email
    }

    @Serializable
    data class PHONE(
        val phoneModel: PhoneModel
    ) :
        AuthCredential() {
        /**
         * The phone case shows uiPhone here, while the server mapping uses cleanPhone.
         */
        override val uiValue: String = phoneModel.uiPhone
    }
}
