/*
 * Pairs a live chat key with an integer order value.
 */
package com.welteza.app.model

data class LivechatEntry(
    val key: String,
    val order: Int,
)
