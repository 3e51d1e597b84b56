/*
 * Contract for a matches screen: callers read the current ScreenParams with getState, set new ones
 * with showScreen, and feed content through the show methods, each tagged with its Screen.
 * matchesFlow exposes the current item, or null.
 */
package app.contract

import com.welteza.app.model.CurrentMatchData
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.BrireMex
import com.welteza.app.model.Screen
import model.ChampionshipMatches
import model.MatchWithStakes
import kotlinx.coroutines.flow.StateFlow

interface MatchesView {
    fun getState(): ScreenParams

    val matchesFlow: StateFlow<com.welteza.app.model.OrdinarItem?>

    fun showScreen(screenParams: ScreenParams)
    fun showCurrentMatch(currentMatchData: CurrentMatchData.Success, screen: Screen)
    fun showChampionships(championships: List<ChampionshipMatches>, screen: Screen)
    /**
     * stakesLimit caps how many stakes are shown per match.
     */
    fun showMatches(matches: List<MatchWithStakes>, screen: Screen, stakesLimit: Int)
    fun showBrireMex(brireMex: BrireMex?, screen: Screen)
    fun showFavouriteMatches(favouriteMatches: FavouriteMatches.Success, screen: Screen)

    /**
     * delayMillis is the value later passed on to showMatches; matchId the match of the stake.
     */
    class ScreenParams(val apid: String, val screen: Screen, val delayMillis: Int, val matchId: Long)

    companion object {
        // One shared instance with empty apid, a Screen built from an empty string, zero delay and
        // match id 0.
        val EMPTY = ScreenParams("", Screen(""), 0, 0L)
    }
}
