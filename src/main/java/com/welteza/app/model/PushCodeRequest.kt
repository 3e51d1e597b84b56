/*
 * Request payload that carries a phone number and a login.
 */
package com.welteza.app.model

data class PushCodeRequest(
    val phone: String,
    val login: String
)
