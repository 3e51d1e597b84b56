/*
 * Builds one placeholder state with no matches, reused across loading passes.
 */
package app.briremex

import app.main.MainItemsBuilder

class BrireMexStateFactory(
    val contentMapper: MainItemsBuilder
) {
    val emptyState = BrireMexState(contentMapper.getPlaceholderItems(), false)
}
