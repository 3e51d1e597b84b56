/*
 * Transforms lists of favourite-match entries, returning a new list or the input itself and never
 * mutating it. An entry carries a pending state (ADDING, UPDATING, DELETING) until the store
 * reports the action. The apply*Event methods then settle the matching entry. successWithMatches
 * merges freshly loaded matches with the current entries so that pending states survive a reload.
 * loading and error stamp the current wall-clock time.
 */
package app.galrarex

import app.mapper.FavouriteMatchesMapper
import app.repository.FavouriteMatchesStore
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.FavouriteType
import com.welteza.app.model.applyTrimmingInfo
import model.MatchWithStakes
import model.UserTrimmingInfo

class FavouriteMatchesReducer : FavouriteMatchesMapper {
    override fun addEntry(
        newEntry: FavouriteMatches.Entry,
        entries: List<FavouriteMatches.Entry>
    ): ArrayList<FavouriteMatches.Entry> {
        // The new entry goes first, then the existing ones in order. Capacity is sized to hold
        // both.
        val newEntries = ArrayList<FavouriteMatches.Entry>(1 + entries.size)

        newEntries.add(newEntry)
        newEntries.addAll(entries)

        return newEntries
    }

    override fun applyAddEvent(
        action: FavouriteMatchesStore.FavouriteAction.AddAction,
        entries: List<FavouriteMatches.Entry>
    ): List<FavouriteMatches.Entry> {
        // Only the first ADDING entry for the match is removed, from a copy. Without one, the
        // input list itself is returned.
        return entries.find { it.matchId == action.matchId && it.state == FavouriteMatches.State.ADDING }
            ?.let { newAddingEntry -> entries.toMutableList().apply { remove(newAddingEntry) } }
            ?: entries
    }

    override fun applyUpdateEvent(
        action: FavouriteMatchesStore.FavouriteAction.UpdateAction,
        entries: List<FavouriteMatches.Entry>
    ): List<FavouriteMatches.Entry> {
        // The UPDATING entry becomes REAL with the action's fromType. removeEntry then writes it
        // over every entry sharing that match id.
        return entries.find { it.matchId == action.matchId && it.state == FavouriteMatches.State.UPDATING }
            ?.let { newAddingEntry ->
                removeEntry(newAddingEntry.copy(type = action.fromType, state = FavouriteMatches.State.REAL), entries)
            }
            ?: entries
    }

    override fun applyRemoveEvent(
        action: FavouriteMatchesStore.FavouriteAction.DeleteAction,
        entries: List<FavouriteMatches.Entry>
    ): List<FavouriteMatches.Entry> {
        // The DELETING entry becomes REAL with its type unchanged and replaces every entry with
        // its match id.
        return entries.find { it.matchId == action.matchId && it.state == FavouriteMatches.State.DELETING }
            ?.let { deletedEntry -> removeEntry(deletedEntry.copy(state = FavouriteMatches.State.REAL), entries) }
            ?: entries
    }

    override fun updateEntry(
        entry: FavouriteMatches.Entry,
        entries: List<FavouriteMatches.Entry>
    ): ArrayList<FavouriteMatches.Entry> {
        // Removes the first element equal to entry from a copy. If none is equal, the copy matches
        // the input.
        val newEntries = ArrayList(entries)
        newEntries.remove(entry)
        return newEntries
    }

    override fun removeEntry(
        newEntry: FavouriteMatches.Entry,
        entries: List<FavouriteMatches.Entry>
    ): ArrayList<FavouriteMatches.Entry> {
        val newEntries = ArrayList<FavouriteMatches.Entry>()
        // Every entry sharing newEntry's matchId is replaced by newEntry, so duplicates all become
        // identical. If none match, newEntry is not added and the result equals the input.
        entries.forEach { entry ->
            if (entry.matchId == newEntry.matchId) {
                newEntries.add(newEntry)
            } else {
                newEntries.add(entry)
            }
        }
        return newEntries
    }

    override fun mergeEntries(
        entries: List<FavouriteMatches.Entry>,
        matchIds: List<Long>
    ): ArrayList<FavouriteMatches.Entry> {
        val mergedEntries = ArrayList<FavouriteMatches.Entry>()

        // Keeps only entries whose matchId is absent from matchIds. List.contains is linear, so
        // cost grows with entries times ids.
        entries.forEach {
            if (!matchIds.contains(it.matchId)) {
                mergedEntries.add(it)
            }
        }

        return mergedEntries
    }

    override fun loading(): FavouriteMatches.Loading {
        return FavouriteMatches.Loading(System.currentTimeMillis())
    }

    override fun error(throwable: Throwable): FavouriteMatches.Error {
        return FavouriteMatches.Error(throwable, System.currentTimeMillis())
    }

    override fun success(
        matches: List<MatchWithStakes>,
        trimmingInfo: UserTrimmingInfo?,
        subscriptions: Map<Long, FavouriteType>
    ): FavouriteMatches.Success {
        val entries = matches.map { match ->
            FavouriteMatches.Entry(
                subscriptions[match.match.id] ?: FavouriteType.FAVOURITE,
                match.applyTrimmingInfo(trimmingInfo),
                FavouriteMatches.State.REAL
            )
        }

        return FavouriteMatches.Success(entries)
    }

    override fun successWithMatches(
        matches: List<MatchWithStakes>,
        trimmingInfo: UserTrimmingInfo?,
        subscriptions: Map<Long, FavouriteType>,
        currentFavouriteMatches: FavouriteMatches
    ): FavouriteMatches.Success {
        // Error and Loading hold no entries to keep, so the fresh data is used as is.
        return when (currentFavouriteMatches) {
            is FavouriteMatches.Error, is FavouriteMatches.Loading -> {
                success(matches, trimmingInfo, subscriptions)
            }
            is FavouriteMatches.Success -> {
                val currentEntries = currentFavouriteMatches.entries
                val newEntries = success(matches, trimmingInfo, subscriptions).entries

                // Entries still being added that the fresh data does not contain yet
                val addingEntriesMatchId = currentEntries
                    .filter { currentEntry ->
                        newEntries.firstOrNull { newEntry ->
                            newEntry.matchId == currentEntry.matchId
                        } == null && currentEntry.state == FavouriteMatches.State.ADDING
                    }

                val subscribedEntries = ArrayList<FavouriteMatches.Entry>()

                // ADDING entries the fresh data lacks go first, ahead of all fresh entries.
                subscribedEntries.addAll(addingEntriesMatchId)

                // A fresh entry for a match already present keeps the current entry's state, so a
                // DELETING entry stays DELETING across a reload. Type and match data still come
                // from the fresh entry.
                newEntries.forEach { newEntry ->
                    val currentEntry = currentEntries.find { it.matchId == newEntry.matchId }

                    if (currentEntry == null) {
                        subscribedEntries.add(newEntry)
                    } else {
                        subscribedEntries.add(newEntry.copy(state = currentEntry.state))
                    }
                }

                FavouriteMatches.Success(subscribedEntries)
            }
        }
    }
}
