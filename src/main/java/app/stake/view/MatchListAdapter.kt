/*
 * FlexibleItemAdapter subclass that adds a public, mutable map from Long ids to Int positions.
 */
package app.stake.view

import adapter.FlexibleItem
import adapter.FlexibleItemAdapter
import androidx.recyclerview.widget.DiffUtil

class MatchListAdapter(
    bindingContext: Any?,
) : FlexibleItemAdapter(bindingContext) {
    val positionsById = hashMapOf<Long, Int>()
}
