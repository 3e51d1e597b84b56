/*
 * Loads a match by Long id in a suspending call, returning a MatchTypeWrapper or null.
 */
package app.repository

import model.MatchTypeWrapper

interface MatchLoader {
    suspend fun loadMatch(id: Long): MatchTypeWrapper?
}
