/*
 * Loads a match's type from the API, retrying up to three times one second apart, and falls back
 * to a RESULTS wrapper when every attempt fails.
 */
package app.repository.impl

import api.ApiScope
import app.repository.MatchLoader
import kotlinx.coroutines.delay
import model.MatchType
import model.MatchTypeWrapper

class MatchTypeRepositoryImpl(
    private val apiScope: ApiScope
) : MatchLoader {

    override suspend fun loadMatch(id: Long): MatchTypeWrapper {
        var attempt = 1
        while (attempt <= 3) {

            try {
                return apiScope.apiCall()
                    .execute()
                    .matchApi
                    .getMatchType(id)
            } catch (e: Throwable) {
                // failed attempt, retried after a pause
            }

            delay(1000)
            attempt += 1
        }

        // Reached only after the third failed attempt, roughly three seconds later.
        return MatchTypeWrapper(0, id, MatchType.RESULTS)
    }
}
