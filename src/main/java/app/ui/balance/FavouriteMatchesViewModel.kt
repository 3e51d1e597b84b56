/*
 * Toggles a match in the user's favourites and returns which animation preset the caller should
 * play. Without a logged-in user it posts an authorize command and returns REVERSE_ONLY. Otherwise
 * the store's current entry for the match decides the outcome. With no entry, a FAVOURITE is added
 * and the result is ALL. A REAL entry is deleted with its own type and the result is NO_LOTTIE. An
 * entry in any other state is left alone and the result is REVERSE_ONLY.
 */
package app.ui.balance

import model.Match
import app.repository.FavouriteMatchesStore
import app.repository.UserRepository2
import app.uicore.BaseViewModel
import callbacks2.AnimationResolver
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.FavouriteMatchesAction
import com.welteza.app.model.FavouriteType
import com.welteza.app.model.InteractionType
import com.welteza.app.model.Screen
import com.welteza.app.model.forMatch
import com.welteza.app.model.navCmd.AuthorizeNavCmd

class FavouriteMatchesViewModel(
    private val screen: Screen,
    private val userRepository: UserRepository2,
    private val favouriteMatchesRepository: FavouriteMatchesStore,
) : BaseViewModel() {

    fun toggleFavourite(
        match: Match,
        id: Long,
        interactionType: InteractionType,
    ): AnimationResolver.Result {
        val login = userRepository.getUserOrNull()?.info?.login ?: run {
            postNavCommand(AuthorizeNavCmd())
            return AnimationResolver.Presets.REVERSE_ONLY
        }

        // A null entry list from the store counts as no entry, so the match gets added.
        val existEntry = favouriteMatchesRepository.getEntries()?.forMatch(match)
        return if (existEntry == null) {
            val addAction = FavouriteMatchesAction.Add(
                type = FavouriteType.FAVOURITE,
                login = login,
                match = match,
                screen = screen,
                notify = false,
                delayBefore = id,
                interactionType = interactionType,
            )
            favouriteMatchesRepository.applyAdd(addAction)
            AnimationResolver.Presets.ALL
        } else {
            // An entry whose state is not REAL is neither deleted nor re-added, so a tap on it
            // changes nothing in the store.
            if (existEntry.state != FavouriteMatches.State.REAL) {
                AnimationResolver.Presets.REVERSE_ONLY
            } else {
                val deleteAction = FavouriteMatchesAction.Delete(
                    type = existEntry.type,
                    login = login,
                    match = match,
                    screen = screen,
                    notify = false,
                    delayBefore = id,
                    interactionType = interactionType,
                )
                favouriteMatchesRepository.applyDelete(deleteAction)
                AnimationResolver.Presets.NO_LOTTIE
            }
        }
    }

}
