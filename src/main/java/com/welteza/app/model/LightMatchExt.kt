/*
 * Builds a full Match from a LightMatch. It copies the shared fields, splits the name into team
 * names and fills the rest with fixed defaults.
 */
package com.welteza.app.model

import model.LightMatch
import model.Match

fun LightMatch.toMatch(): Match {
    val (home, away) = name.toTeams()
    return Match(
        id = this.id,
        date = this.date,
        name = this.name,
        type = this.type,
        sport = this.sport,
        status = this.status,
        team1Name = home,
        team2Name = away,
        matchInfo = Defaults.matchInfo,
        betRadarId = 0L,
        championship = this.championship,
        onlySingleBets = false,
        hasEventCentreUFC = false,
    )
}

private fun String.toTeams(): Pair<String, String> {
    // The name needs exactly one " - " separator: "A - B" gives ("A", "B"), while "A - B - C" or a
    // name without the separator gives two empty names, as does a side that is just "-".
    val teams = split(" - ".toRegex())
    if (teams.size != 2) return "" to ""

    val home = teams[0].trim()
    val away = teams[1].trim()

    return if (home == "-" || away == "-") {
        "" to ""
    } else {
        home to away
    }
}
