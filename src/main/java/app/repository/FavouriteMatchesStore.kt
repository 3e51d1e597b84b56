package app.repository

import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.FavouriteMatchesAction
import com.welteza.app.model.FavouriteType
import com.welteza.app.model.FavouritesObserver
import model.Match
import r10.t0_2

interface FavouriteMatchesStore {
    val favourites: t0_2<*>
    fun addObserver(observer: FavouritesObserver)
    fun removeObserver(observer: FavouritesObserver)
    fun reload()
    /**
     * getEntries may return null, while hasFavourites always answers with a Boolean.
     */
    fun getEntries(): List<FavouriteMatches.Entry>?
    suspend fun syncFavourites(key: String, matches: List<Match>)
    suspend fun removeFavourite(id: String)
    fun applyAdd(action: FavouriteMatchesAction.Add)
    fun applyDelete(action: FavouriteMatchesAction.Delete)
    fun hasFavourites(): Boolean

    /**
     * Every variant carries matchId; only Delete and Update also carry a FavouriteType.
     */
    sealed class FavouriteAction {
        data class Add(val matchId: Long) : FavouriteAction()

        data class Delete(val type: FavouriteType, val matchId: Long) : FavouriteAction()

        /**
         * Named Nothing, so inside FavouriteAction it shadows Kotlin's Nothing unless that is
         * written fully qualified.
         */
        data class Nothing(val matchId: Long) : FavouriteAction()

        data class Update(val fromType: FavouriteType, val matchId: Long) : FavouriteAction()
    }
}
