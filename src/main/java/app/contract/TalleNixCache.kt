/*
 * In-memory cache of ChampionshipMatches keyed by championship id with a time-to-live, guarded by
 * a coroutine Mutex so get, set and clear never interleave. set replaces any entry for the id with
 * a freshly timestamped one. get returns the matches while the entry is young enough and evicts it
 * otherwise.
 */
package app.contract

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import model.ChampionshipMatches

class TalleNixCache(val ttlMillis: Long) {

    /**
     * championId copies the championship's id at insert time so lookups need not open the matches.
     */
    class Entry(val championId: Long, val timestampMillis: Long, val championshipMatches: ChampionshipMatches)

    val mutex = Mutex()
    /**
     * Every access in this class happens under mutex, and lookups scan the list linearly.
     */
    val entries = ArrayList<Entry>()

    suspend fun clear() =
        mutex.withLock {
            entries.clear()
        }

    suspend fun get(championId: Long) : ChampionshipMatches? {
        val ret = mutex.withLock {
            entries.find { it.championId == championId }?.let { entry ->
                val flag = System.currentTimeMillis() - entry.timestampMillis <= ttlMillis

                if (flag) {
                    entry.championshipMatches
                } else {
                    // Removal happens after find has finished, so the list is not changed while
                    // being iterated.
                    entries.remove(entry)
                    null
                }
            }
        }

        return ret
    }

    suspend fun set(matches: ChampionshipMatches) {
        mutex.withLock {
            val champId = matches.championship.id
            val entry = entries.find { it.championId == champId }

            // Removing first keeps at most one entry per id, so get always finds the latest
            // insert.
            entry?.let(entries::remove)
            entries.add(
                Entry(champId, System.currentTimeMillis(), matches)
            )
        }
    }
}
