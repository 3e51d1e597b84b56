/*
 * Holds a favourite-matches result: either a list of entries, each with its own state, or a
 * loading or error marker with a millisecond timestamp.
 */
package com.welteza.app.model

import model.MatchWithStakes

sealed class FavouriteMatches {

    enum class State {
        REAL, ADDING, UPDATING, DELETING
    }

    data class Entry(
        val type: FavouriteType,
        val data: MatchWithStakes,
        val state: State,
    ) {
        val matchId: Long = data.match.id
    }

    data class Success(val entries: List<Entry>) : FavouriteMatches() {
        /**
         * Declared in the body, so equals, hashCode and copy ignore it, and copy takes a fresh
         * time.
         */
        val timestamp: Long = System.currentTimeMillis()
    }

    data class Loading(val timestamp: Long) : FavouriteMatches()
    data class Error(val throwable: Throwable, val timestamp: Long) : FavouriteMatches()

}
