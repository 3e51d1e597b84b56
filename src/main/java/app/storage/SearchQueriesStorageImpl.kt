/*
 * Stores a list of search queries in one SharedPreferences string, joined with a "|" separator,
 * and splits it back on read, dropping blank entries.
 */
package app.storage

import android.content.SharedPreferences
import app.livechat2.StringListStorage

class SearchQueriesStorageImpl(private val preferences: SharedPreferences) : StringListStorage {

    override fun saveList(list: List<String>) {
        // Example: ["a", "b"] becomes "a|b", and an empty list is saved as an empty string.
        val sb = StringBuilder()
        list.forEachIndexed { index, query ->
            sb.append(query)
            val isNotLast = index != list.lastIndex
            if (isNotLast) {
                sb.append(SEPARATOR_STRING)
            }
        }
        val rawData = sb.toString()
        saveSearchQueries(rawData)
    }

    override fun getList(): ArrayList<String> {
        // A missing key becomes an empty string. Splitting it gives one blank element, which the
        // filter removes, so the result is an empty list.
        val rawData = getSearchQueries().orEmpty()
        val searchQueriesRecent = rawData
            .split(SEPARATOR_STRING)
            .filterNot { it.isBlank() }
        return ArrayList(searchQueriesRecent)
    }

    private fun saveSearchQueries(rawData: String) {
        preferences.edit()
            .putString(KEY_SEARCH_QUERIES, rawData)
            .apply()
    }

    private fun getSearchQueries(): String? {
        return preferences.getString(KEY_SEARCH_QUERIES, null)
    }

    override fun clear() {
        preferences.edit().remove(KEY_SEARCH_QUERIES).apply()
    }

    companion object {
        private const val KEY_SEARCH_QUERIES = "SearchQueriesStorage_search_queries_key"
        private const val SEPARATOR_STRING = "|"
    }
}
