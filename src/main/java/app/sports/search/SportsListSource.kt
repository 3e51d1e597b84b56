/*
 * Contract for building the sports picker's rows for the loading, failure and filtered-data
 * states.
 */
package app.sports.search

import adapter.FlexibleItem
import model.Sport

interface SportsListSource {
    fun getDefaultItems(): List<FlexibleItem>
    fun getErrorItems(throwable: Throwable): List<FlexibleItem>
    fun filterSports(
        sports: List<Sport>,
        sportsIdsSorting: List<Int>,
        query: String,
    ): List<FlexibleItem>
}
