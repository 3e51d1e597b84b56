/*
 * Serializable value of a radar id and two subscription flags, all private.
 */
package com.welteza.app.model

import java.io.Serializable

data class BetRadarId(
    private val betRadarId: Long,
    private val canLiteSubscription: Boolean,
    private val canFullSubscription: Boolean
) : Serializable
