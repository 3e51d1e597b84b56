package app.matches.cards

import adapter.FlexibleItem

interface PostSource {
    /**
     * Gets the page number and the items already loaded, and returns a mutable list.
     */
    fun loadPosts(currentPage: Int, currentList: List<FlexibleItem>): ArrayList<FlexibleItem>
    fun getPosts(): List<FlexibleItem>
}
