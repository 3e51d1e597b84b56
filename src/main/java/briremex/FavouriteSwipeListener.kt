package briremex

import com.welteza.app.model.navCmd.AddToFavouriteMatchesNavCmd
import com.welteza.app.ui.brireMexFlow.BrireMexFragment
import model.Match

/** A top match swiped to the right is offered for the favourites. */
class FavouriteSwipeListener(private val fragment: BrireMexFragment) : (Match) -> Unit {
    override fun invoke(match: Match) {
        fragment.matchesViewModel.navigate(AddToFavouriteMatchesNavCmd(match = match))
    }
}
