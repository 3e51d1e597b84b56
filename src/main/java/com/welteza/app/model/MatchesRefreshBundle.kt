/*
 * Carries refresh settings; delay is computed once at construction and is 0 when there is no last
 * update.
 */
package com.welteza.app.model

import java.io.Serializable

data class MatchesRefreshBundle(
    private val lastUpdate: LastUpdate?,
    private val targetDelay: Long,
    val emitLoading: Boolean
) : Serializable {

    val delay: Long = lastUpdate?.calculateDelay(targetDelay) ?: 0L
}
