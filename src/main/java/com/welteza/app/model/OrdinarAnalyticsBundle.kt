package com.welteza.app.model

import java.io.Serializable

/**
 * Only screen and isLansaVo are required; source screen, match id and event type may be null.
 */
data class OrdinarAnalyticsBundle(
    val screen: Screen,
    val isLansaVo: Boolean,
    val fromScreen: Screen?,
    val baseMatchId: Long?,
    val matchEventTypeId: String?
) : Serializable
