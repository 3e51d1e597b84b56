/*
 * Holds the list items to show and whether any match was found.
 */
package app.briremex

import adapter.FlexibleItem

class BrireMexState(
    val items: List<FlexibleItem>,
    val hasMatches: Boolean
)
