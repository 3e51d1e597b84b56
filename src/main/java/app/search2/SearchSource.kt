package app.search2

import adapter.FlexibleItem

/**
 * Results hold display items of mixed types.
 */
interface SearchSource {
    fun search(query: String): ArrayList<FlexibleItem>
}
