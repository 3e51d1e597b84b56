/*
 * Drops sports whose ids the locale config marks as disabled, keeping order, and flags as
 * draw-capable only the ids in the fixed list below.
 */
package com.welteza.app.model

import app.config.ApiSettings
import model.Sport

fun List<Sport>.applyDisabled(remoteSettingsGetter: ApiSettings): List<Sport> {
    val disabledSportIds = remoteSettingsGetter.getLocaleConfig().disabledSportIds

    return this.filter { it.id !in disabledSportIds }
}

// Sport ids whose events can end in a draw
private val sportIdsWithDraw = listOf(
    1,
    2,
    8,
    9,
    12,
    30,
    32,
    45,
    46,
    67,
    85,
    96,
    101,
    135,
    141,
)

val Sport.hasDraw: Boolean
    get() {
        return id in sportIdsWithDraw
    }
