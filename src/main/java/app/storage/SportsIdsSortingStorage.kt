/*
 * Stores an ordered list of ints as one comma-joined string preference. addItem and removeItem
 * each read the whole list, change it and rewrite the string.
 */
package app.storage

import android.content.SharedPreferences
import app.livechat2.IntListStorage

class SportsIdsSortingStorage(
    private val preferences: SharedPreferences,
): IntListStorage {

    override fun setItems(sportIds: ArrayList<Int>) {
        saveSportIds(sportIds)
    }

    override fun getItems(): ArrayList<Int> {
        val sportsIds = preferences.getString(SPORTS_IDS_SORTING_KEY, null) ?: ""
        // A missing value splits to a single empty piece, which toIntOrNull drops, giving an empty
        // list. Malformed pieces are dropped too, so "3,,x,7" gives [3, 7].
        val stringIntegers = sportsIds.split(",")
        return stringIntegers.mapNotNullTo(ArrayList()) { it.toIntOrNull() }
    }

    override fun addItem(item: Int) {
        val sportsIds: ArrayList<Int> = getItems()
        if (sportsIds.contains(item)) return
        // The item is added at the end, so existing order is kept. Ids already present are
        // skipped.
        saveSportIds(sportsIds + item)
    }

    override fun removeItem(item: Int) {
        val sportsIds: ArrayList<Int> = getItems()
        if (!sportsIds.contains(item)) return
        // Subtracting an element removes only its first occurrence.
        saveSportIds(sportsIds - item)
    }

    private fun saveSportIds(sportsIds: List<Int>) {
        preferences.edit().putString(SPORTS_IDS_SORTING_KEY, sportsIds.joinToString(",")).apply()
    }

    private companion object {
        const val SPORTS_IDS_SORTING_KEY = "SportsIdsSortingStorage_sports_ids_sorting_key"
    }
}
