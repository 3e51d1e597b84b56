package app.args.favouritematches

/**
 * The favourites toolbar's buttons: filter and delete are shown while there are favourites, and
 * the filter icon is marked active while a filter is set.
 */
class FavouritesFilterState(
    val isFilterVisible: Boolean,
    val isDeleteVisible: Boolean,
    val isFilterActive: Boolean,
) {
    companion object {
        val EMPTY = FavouritesFilterState(false, false, false)
    }
}
