/*
 * Singleton page entry with a fixed negative item id whose fragment is always a new
 * FavouriteMatchesPageFragment.
 */
package sport.screen

import adapter.FlexiblePageItem
import androidx.fragment.app.Fragment
import app.ui.favouriteMatches.FavouriteMatchesPageFragment

object EmptySportScreenFactory : FlexiblePageItem() {

    private const val ID = -80098L

    override fun getItemId(): Long = ID

    override fun getFragment(): Fragment
        {
            return FavouriteMatchesPageFragment()
        }
}
