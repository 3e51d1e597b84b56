package app.matches.cards

import adapter.FlexibleItem
import model.Sport

interface PostSource {
    /**
     * Gets the selected sport's id and the sports to show, and returns a mutable list.
     */
    fun loadPosts(sportId: Int, sports: List<Sport>): ArrayList<FlexibleItem>
    fun getPosts(): List<FlexibleItem>
}
