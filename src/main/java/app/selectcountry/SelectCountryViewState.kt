/*
 * Snapshot of a debounced query and the filtered country items it produced.
 */
package app.selectcountry

import adapter.FlexibleItem

internal data class SelectCountryViewState(
    val query: String,
    val items: List<FlexibleItem>
)
