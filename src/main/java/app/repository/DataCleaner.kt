/*
 * Declares two suspending removals: all data at once, or one entry chosen by a string key.
 */
package app.repository

interface DataCleaner {
    suspend fun clearData()
    suspend fun removeByKey(key: String)
}
