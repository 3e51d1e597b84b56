/*
 * Holds a named link with its creation time in milliseconds, serializable by both kotlinx and
 * Java.
 */
package com.welteza.app.model

import kotlinx.serialization.Serializable

@Serializable
data class LinkModel(
    val id: String,
    val name: String,
    val link: String,
    val createAtMs: Long,
) : java.io.Serializable
