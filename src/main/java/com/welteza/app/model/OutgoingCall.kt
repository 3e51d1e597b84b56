/*
 * Serializable holder for call settings: an optional port, a domain, a number and user
 * credentials.
 */
package com.welteza.app.model

import java.io.Serializable

data class OutgoingCall(
    val port: Int?,
    val domain: String,
    val number: String,
    val userPhone: String,
    val userPassword: String,
    val userCredential: String,
) : Serializable
