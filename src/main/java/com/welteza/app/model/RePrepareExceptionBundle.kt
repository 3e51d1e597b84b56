/*
 * Java-serializable pair of an optional email and a required session string.
 */
package com.welteza.app.model

import java.io.Serializable

data class RePrepareExceptionBundle(
    val email: String?,
    val session: String
) : Serializable
