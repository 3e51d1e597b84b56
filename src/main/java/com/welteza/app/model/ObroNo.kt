/*
 * Serializable data class pairing an ApiSign with an enabled flag.
 */
package com.welteza.app.model

import java.io.Serializable

data class ObroNo(
    val apiSign: ApiSign,
    val isEnabled: Boolean,
): Serializable
