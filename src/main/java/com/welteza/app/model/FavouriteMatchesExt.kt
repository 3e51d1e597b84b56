/*
 * Finds the favourite entry for a given match by its id.
 */
package com.welteza.app.model

import model.Match

fun List<FavouriteMatches.Entry>.forMatch(match: Match): FavouriteMatches.Entry? {
    // The first entry with the same id wins; returns null when none matches.
    return find { it.matchId == match.id }
}
