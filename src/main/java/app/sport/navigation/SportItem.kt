/*
 * A pager page for one sport. Its stable item id is the sport id, and its fragment is a
 * live-matches page told which sport to show through the sport_id_key argument.
 */
package app.sport.navigation

import adapter.FlexiblePageItem
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.settings.items.HasSport
import model.Sport
import ui.liveMatches.LiveMatchesPageFragment

class SportItem(override val sport: Sport) : FlexiblePageItem(), HasSport {

    private val id = sport.id.toLong()

    override fun getItemId() = id

    override fun getFragment(): Fragment {
        val fragment = LiveMatchesPageFragment()
        fragment.arguments = Bundle().apply {
            putInt("sport_id_key", sport.id)
        }
        return fragment
    }
}
