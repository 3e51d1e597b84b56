/*
 * Contract for maintaining the favourite-matches list and its loading, error and success states.
 * Entry helpers take one entry and a list and hand back a new mutable list, while the apply
 * methods take a store action of the matching kind (delete, add or update) with the current list.
 * Success states are assembled from matches with stakes, optional trimming and a favourite-type
 * map keyed by Long.
 */
package app.mapper

import app.repository.FavouriteMatchesStore
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.FavouriteType
import model.MatchWithStakes
import model.UserTrimmingInfo

interface FavouriteMatchesMapper{

    /**
     * The entries without those of the given match ids, as a mutable list.
     */
    fun mergeEntries(oldList: List<FavouriteMatches.Entry>, newList: List<Long>): ArrayList<FavouriteMatches.Entry>
    fun removeEntry(event: FavouriteMatches.Entry, list: List<FavouriteMatches.Entry>): ArrayList<FavouriteMatches.Entry>
    fun addEntry(event: FavouriteMatches.Entry, list: List<FavouriteMatches.Entry>): ArrayList<FavouriteMatches.Entry>
    fun updateEntry(event: FavouriteMatches.Entry, list: List<FavouriteMatches.Entry>): ArrayList<FavouriteMatches.Entry>
    /**
     * Each apply method accepts only its own action subtype, so callers choose the method by the
     * action's kind.
     */
    fun applyRemoveEvent(event: FavouriteMatchesStore.FavouriteAction.DeleteAction, list: List<FavouriteMatches.Entry>): List<FavouriteMatches.Entry>
    fun applyAddEvent(event: FavouriteMatchesStore.FavouriteAction.AddAction, list: List<FavouriteMatches.Entry>): List<FavouriteMatches.Entry>
    fun applyUpdateEvent(event: FavouriteMatchesStore.FavouriteAction.UpdateAction, list: List<FavouriteMatches.Entry>): List<FavouriteMatches.Entry>

    fun loading(): FavouriteMatches.Loading
    fun error(error: Throwable): FavouriteMatches.Error
    fun success(
        list: List<MatchWithStakes>,
        trimming: UserTrimmingInfo?,
        favourites: Map<Long, FavouriteType>,
    ): FavouriteMatches.Success

    /**
     * Unlike success, also receives the existing FavouriteMatches state to build on.
     */
    fun successWithMatches(
        stakesList: List<MatchWithStakes>,
        trimming:  model.UserTrimmingInfo?,
        favouritesMap: Map<Long, FavouriteType>,
        matches: FavouriteMatches,
    ): FavouriteMatches.Success
}
