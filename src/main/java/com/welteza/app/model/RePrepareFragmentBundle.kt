/*
 * Holds the same email and session plus an AuthAttempt, and is Java-serializable.
 */
package com.welteza.app.model

import java.io.Serializable

data class RePrepareFragmentBundle(
    val email: String?,
    val session: String,
    val authAttempt: AuthAttempt
) : Serializable
