/*
 * Holds a secret and platform pair, serializable by both kotlinx and Java.
 */
package com.welteza.app.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiSign(
    val secret: String,
    val platform: String
) : java.io.Serializable
