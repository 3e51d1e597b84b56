package app.banner.items

import adapter.FlexibleItem
import app.matches.cards.PostSource
import app.settings.items.SportItem
import app.settings.items.SportLoadItem
import model.Sport

/**
 * The sport chips of the live, results and favourites toolbars: one chip a sport, the selected
 * one highlighted, and a shimmer row while the sports load.
 */
class SportListMapper : PostSource {

    override fun loadPosts(sportId: Int, sports: List<Sport>): ArrayList<FlexibleItem> =
        sports.mapTo(ArrayList()) { SportItem(it, it.id == sportId) }

    override fun getPosts(): List<FlexibleItem> = listOf(SportLoadItem)
}
