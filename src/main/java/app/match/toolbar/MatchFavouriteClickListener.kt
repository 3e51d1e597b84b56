/*
 * Handles the favourite toggle on the match toolbar and returns an AnimationResolver preset that
 * tells the caller which feedback animation to play. The preferable match is resolved from the
 * repository's current metadata. Its existing favourite entry and whether it can subscribe then
 * choose between a direct add, a direct delete, or opening the add-to-favourites screen.
 */
package app.match.toolbar

import android.view.View
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.FavouriteMatchesAction
import com.welteza.app.model.FavouriteType
import com.welteza.app.model.InteractionType
import com.welteza.app.model.Screen
import com.welteza.app.model.canSubscribe
import com.welteza.app.model.forMatch
import com.welteza.app.model.navCmd.AddToFavouriteMatchesNavCmd
import com.welteza.app.model.navCmd.AuthorizeNavCmd
import com.welteza.app.ui.matchFlow.MatchFragment
import callbacks2.AnimationResolver
import kotlin.jvm.internal.Lambda

class MatchFavouriteClickListener(private val fragment: MatchFragment) : Lambda<AnimationResolver.Result>(1), (View) -> AnimationResolver.Result {
    override fun invoke(view: View): AnimationResolver.Result {
        with(fragment) {
            // This runs before any early return, so ordinary UI is hidden even when the click ends
            // in authorization or does nothing.
            hideOrdinarUi()

            viewModel.let { viewModel ->
                val interactionType = InteractionType.CLICK
                val currentMatchMetaData = viewModel.matchRepository.balance.value

                // Without a logged-in user, authorization is requested and only the reverse
                // animation plays; no favourite change is made.
                val currentUserLogin = viewModel.userRepository.user?.info?.login
                    ?: run {
                        viewModel.postNavCommand(AuthorizeNavCmd())
                        return AnimationResolver.Presets.REVERSE_ONLY
                    }


                val match = currentMatchMetaData.match ?: return AnimationResolver.Presets.NONE

                // With no match, or no preferable match within it, nothing is done and no
                // animation plays.
                val actualMatch = match.preferableMatch ?: return AnimationResolver.Presets.NONE

                with(viewModel) {
                    val favouriteMatchesFrontEntry = favouriteMatchesRepository.getEntries()?.forMatch(actualMatch)

                    if (favouriteMatchesFrontEntry == null) {
                        // With no existing entry, a match that can't subscribe is added at once as
                        // FAVOURITE and plays every animation. A match that can subscribe opens
                        // the add-to-favourites screen instead.
                        if (!actualMatch.canSubscribe(idsRepository.getBetRadarIds())) {
                            favouriteMatchesRepository.applyAdd(
                                action = FavouriteMatchesAction.Add(
                                    type = FavouriteType.FAVOURITE,
                                    login = currentUserLogin,
                                    match = actualMatch,
                                    screen = Screen.MATCH,
                                    notify = true,
                                    interactionType = interactionType,
                                )
                            )

                            return AnimationResolver.Presets.ALL
                        } else {
                            viewModel.postNavCommand(AddToFavouriteMatchesNavCmd(match = actualMatch))

                            return AnimationResolver.Presets.ANIMATE_VIBRATE
                        }
                    } else {
                        // For an existing FAVOURITE entry, a match that can subscribe opens the
                        // add-to-favourites screen rather than being removed.
                        if (favouriteMatchesFrontEntry.type == FavouriteType.FAVOURITE) {
                            if (actualMatch.canSubscribe(idsRepository.getBetRadarIds())) {
                                viewModel.postNavCommand(AddToFavouriteMatchesNavCmd(match = actualMatch))

                                return AnimationResolver.Presets.ANIMATE_VIBRATE
                            } else {
                                // Only an entry in the REAL state is deleted. Any other state
                                // plays the reverse animation and leaves the repository unchanged.
                                if (favouriteMatchesFrontEntry.state != FavouriteMatches.State.REAL) {
                                    return AnimationResolver.Presets.REVERSE_ONLY
                                }

                                // The delete uses the entry's own type, which is always FAVOURITE
                                // here because of the check above.
                                favouriteMatchesRepository.applyDelete(
                                    FavouriteMatchesAction.Delete(
                                        type = favouriteMatchesFrontEntry.type,
                                        login = currentUserLogin,
                                        match = actualMatch,
                                        screen = Screen.MATCH,
                                        notify = true,
                                        interactionType = interactionType,
                                    )
                                )

                                return AnimationResolver.Presets.NO_LOTTIE
                            }
                        } else {
                            // An entry of any other type also opens the add-to-favourites screen,
                            // so it is never deleted from this click.
                            viewModel.postNavCommand(AddToFavouriteMatchesNavCmd(match = actualMatch))

                            return AnimationResolver.Presets.ANIMATE_VIBRATE
                        }
                    }
                }
            }
        }
    }
}
