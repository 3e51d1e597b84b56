/*
 * Declares a favourites store that publishes FavouriteMatches through a StateFlow and lets
 * FavouritesObserver instances register and unregister. Syncing and removal suspend, while apply
 * calls take FavouriteMatchesAction values synchronously. getEntries may return null, so callers
 * must treat null apart from an empty list.
 */
package app.repository

import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.FavouriteMatchesAction
import com.welteza.app.model.FavouriteType
import com.welteza.app.model.FavouritesObserver
import model.Match
import kotlinx.coroutines.flow.StateFlow

interface FavouriteMatchesStore {
    val favourites: StateFlow<FavouriteMatches>
    fun addObserver(observer: FavouritesObserver)
    fun removeObserver(observer: FavouritesObserver)
    fun reload()
    fun getEntries(): List<FavouriteMatches.Entry>?
    suspend fun syncFavourites(key: String, matches: List<Match>)
    suspend fun removeFavourite(id: String)
    fun applyAdd(action: FavouriteMatchesAction.Add)
    fun applyDelete(action: FavouriteMatchesAction.Delete)
    fun hasFavourites(): Boolean

    /**
     * Every FavouriteAction case carries a Long matchId. DeleteAction also names a FavouriteType,
     * and UpdateAction names the type it comes from.
     */
    sealed class FavouriteAction {
        data class AddAction(val matchId: Long) : FavouriteAction()

        data class DeleteAction(val type: FavouriteType, val matchId: Long) : FavouriteAction()

        data class NoChangeAction(val matchId: Long) : FavouriteAction()

        data class UpdateAction(val fromType: FavouriteType, val matchId: Long) : FavouriteAction()
    }
}
