/*
 * Page entry for one sport. The sport's id is the item id and is also passed as the "sport_id_key"
 * Int argument to a new FavouriteMatchesPageFragment2 each time a fragment is requested.
 */
package sport.screen

import adapter.FlexiblePageItem
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.settings.items.HasSport
import app.ui.favouriteMatches.FavouriteMatchesPageFragment2
import model.Sport

class SportScreenFactory(override val sport: Sport) : FlexiblePageItem(), HasSport {

    private val sportId: Long = sport.id.toLong()

    override fun getItemId(): Long = sportId

    override fun getFragment(): Fragment
        {
            val sportId = sport.id

            val fragment: Fragment = FavouriteMatchesPageFragment2()
            val bundle = Bundle()
            bundle.putInt("sport_id_key", sportId)
            fragment.arguments = bundle
            return fragment
        }
}
