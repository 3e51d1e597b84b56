package app.repository

import kotlinx.coroutines.flow.Flow

/**
 * What the results list of one sport is narrowed by: the search text, and a reset that reloads the
 * list (its value is the time to load results for).
 */
interface ResultsMatchesFilterRepository {
    fun getSearchFlow(): Flow<String>
    fun getResetFlow(): Flow<Long>
    fun getTimestamp(): Long
}
