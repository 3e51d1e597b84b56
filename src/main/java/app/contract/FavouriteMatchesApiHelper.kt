/*
 * Manages a user's favourite matches against two backends: a per-site subscription store reached
 * through apiScope.provider (the admin side) and a favourites store reached through
 * apiScope.apiCall (the Kz side). Every public method runs inside withLockDelay, so all calls on
 * one instance are serialized by a single mutex and each one pauses 50 ms before touching either
 * backend. Admin-side failures are mostly swallowed, while Kz-side failures reach the caller. A Kz
 * HTTP 400 additionally triggers the injected forceRefresh callback.
 */
package app.contract

import api.ApiScope
import app.util.containsAny
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.FavouriteType
import com.work.networkext.exceptions.BaseNetworkException
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import model.FavouriteEntry
import model.Match
import model.MatchWithStakes
import app.model2.Subscription
import app.model2.Subscription.SubscriptionType
import app.config4.localStorage

class FavouriteMatchesApiHelper(
    private val apiScope: ApiScope,
    private val forceRefresh: () -> Unit,
) {
    /**
     * Shared by every public method; kotlinx Mutex is not reentrant, so calling one public method
     * from inside another's block would deadlock.
     */
    private val mutex = Mutex()

    suspend fun addToAdmin(
        favouriteType: FavouriteType,
        siteLocation: String,
        match: Match,
        withRetry: Boolean,
    ) {
        withLockDelay {
            try {
                // The date is divided by 1000 with truncation, e.g. 1700000000999 becomes
                // 1700000000.
                apiScope.provider.provide().localStorage.subscribe(
                    favouriteType.serverKey,
                    siteLocation,
                    match.sport.id,
                    match.id,
                    match.championship.id,
                    "match?id=" + match.id,
                    match.date / 1000L,
                    match.sport.name,
                    match.name,
                    match.championship.name,
                    match.team1Name,
                    match.team2Name,
                    match.betRadarId,
                )
            } catch (e: Throwable) {
                // With withRetry set the failure is dropped and the caller sees a normal return;
                // otherwise it is rethrown to the caller.
                if (!withRetry) {
                    throw e
                }
            }
        }
    }

    suspend fun deleteFromAdmin(
        siteLocation: String,
        match: Match,
        withRetry: Boolean,
    ) {
        withLockDelay {
            try {
                apiScope.provider.provide().localStorage.unsubscribe(match.id, siteLocation)
            } catch (e: Throwable) {
                if (!withRetry) {
                    throw e
                }
            }
        }
    }

    suspend fun removeMatches(
        siteLocation: String,
        matchIds: List<Long>
    ) {
        // Returning before the lock means an empty list costs neither the 50 ms pause nor a wait
        // behind other calls.
        if (matchIds.isEmpty()) {
            return
        }

        withLockDelay {
            try {
                // Any failure here is discarded, so callers cannot tell whether the ids were
                // unsubscribed.
                apiScope.provider.provide().localStorage.unsubscribeByIds(siteLocation, matchIds)
            } catch (e: Throwable) {
            }
        }
    }

    suspend fun addToKz(match: Match) {
        withLockDelay {
            try {
                apiScope.apiCall.call().favouritesStore.addFavourite(
                    FavouriteEntry(
                        sportId = match.sport.id,
                        matchId = match.id,
                    )
                )
            } catch (e: Throwable) {
                // forceRefresh runs before the rethrow, so a 400 both refreshes and still fails
                // the call.
                if (e is BaseNetworkException && e.code == 400) {
                    forceRefresh()
                }
                throw e
            }
        }
    }

    suspend fun deleteFromKz(match: Match) {
        withLockDelay {
            try {
                apiScope.apiCall.call().favouritesStore.removeFavourite(
                    FavouriteEntry(
                        sportId = match.sport.id,
                        matchId = match.id,
                    )
                )
            } catch (e: Throwable) {
                if (e is BaseNetworkException && e.code == 400) {
                    forceRefresh()
                }
                throw e
            }
        }
    }

    suspend fun deleteAll(siteLocation: String) {
        withLockDelay {
            // This call sits outside the try, so if it throws, the admin unsubscribeAll below is
            // never attempted.
            apiScope.apiCall.call().favouritesStore.clearFavourites()
            // Failures on the admin side are ignored
            try {
                apiScope.provider.provide().localStorage.unsubscribeAll(siteLocation)
            } catch (e: Throwable) {
            }
        }
    }

    suspend fun syncMatches(
        siteLocation: String,
        list: List<Pair<Number, FavouriteMatches.Entry>>,
    ) {
        withLockDelay {
            // Every entry is removed from Kz regardless of type; toInt() truncates the Number, so
            // a value outside Int range would wrap.
            val favouriteEntryToRemoveList = list.mapTo(ArrayList()) {
                FavouriteEntry(it.first.toInt(), it.second.matchId)
            }

            if (favouriteEntryToRemoveList.isNotEmpty()) {
                apiScope.apiCall.call().favouritesStore.removeFavourites(favouriteEntryToRemoveList)
            }

            // Only entries whose type contains LITE or FULL also have an admin subscription to
            // drop; an entry typed only FAVOURITE is removed from Kz alone.
            val matchIdsToRemove =
                list.filter { it.second.type.containsAny(FavouriteType.LITE, FavouriteType.FULL) }
            if (matchIdsToRemove.isEmpty()) {
                return@withLockDelay
            }
            // The result is discarded, so admin failures here are silently ignored.
            runCatching {
                apiScope.provider.provide()
                    .localStorage.unsubscribeByIds(siteLocation, matchIdsToRemove.map { it.second.matchId })
            }
        }
    }

    suspend fun getTypes(siteLocation: String): Map<Long, FavouriteType> {
        return withLockDelay {
            // Any failure yields an empty map. associateBy keeps the last subscription when two
            // share a matchId.
            runCatching {
                apiScope.provider.provide().localStorage.getSubscriptions(siteLocation)
                    .associateBy(
                        keySelector = Subscription::matchId,
                        valueTransform = {
                            when (it.type) {
                                SubscriptionType.LITE -> FavouriteType.LITE
                                SubscriptionType.FULL -> FavouriteType.FULL
                                SubscriptionType.FAVOURITE -> FavouriteType.FAVOURITE
                            }
                        }
                    )
            }.getOrElse {
                mapOf()
            }
        }
    }

    suspend fun getMatches(): List<MatchWithStakes> {
        return withLockDelay {
            // Unlike the admin reads, errors from this call propagate to the caller.
            apiScope.apiCall.call().favouritesStore.getMatches()
        }
    }

    // Runs the block under the mutex after a short pause
    private suspend inline fun <R> withLockDelay(block: () -> R): R {
        return mutex.withLock {
            // The pause happens while holding the lock, so n queued calls take at least 50·n ms in
            // total, e.g. 4 calls take at least 200 ms.
            delay(50L)
            block()
        }
    }
}
