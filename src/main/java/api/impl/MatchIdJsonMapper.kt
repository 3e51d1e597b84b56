/*
 * Renders a favourite entry as a JSON object whose match_id and sport_id are unquoted.
 */
package api.impl

import model.FavouriteEntry

object MatchIdJsonMapper : (FavouriteEntry) -> CharSequence {
    override fun invoke(it: FavouriteEntry): CharSequence =
        """{"match_id":${it.matchId},"sport_id":${it.sportId}}"""

}
