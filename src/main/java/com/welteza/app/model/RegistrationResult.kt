/*
 * Serializable pair of the password and credential strings from registration.
 */
package com.welteza.app.model

import java.io.Serializable

data class RegistrationResult(
    val password: String,
    val credential: String,
) : Serializable
