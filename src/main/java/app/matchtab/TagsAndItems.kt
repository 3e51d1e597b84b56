package app.matchtab

import adapter.FlexibleItem

/**
 * Class to hold tags and items
 *
 * @param tags List of [FlexibleItem] that represents tags
 * @param items List of [FlexibleItem] that represents items
 */
class TagsAndItems(tags: List<FlexibleItem>, items: List<FlexibleItem>) {

    /**
     * Tags fill the horizontal strip and items fill the grid, each through its own adapter.
     */
    val tags: List<FlexibleItem> = tags
    val items: List<FlexibleItem> = items
}
