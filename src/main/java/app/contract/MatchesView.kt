package app.contract

import com.welteza.app.model.CurrentMatchData
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.BrireMex
import com.welteza.app.model.Screen
import model.ChampionshipMatches
import model.MatchWithStakes

interface MatchesView {
    fun getState(): ScreenParams

    val matchesFlow: r10.t0_2<com.welteza.app.model.OrdinarItem?>

    fun showScreen(screenParams: ScreenParams)
    fun showCurrentMatch(currentMatchData: CurrentMatchData.Success, screen: Screen)
    fun showChampionships(championships: List<ChampionshipMatches>, screen: Screen)
    fun showMatches(matches: List<MatchWithStakes>, screen: Screen, stakesLimit: Int)
    fun showBrireMex(brireMex: BrireMex?, screen: Screen)
    fun showFavouriteMatches(favouriteMatches: FavouriteMatches.Success, screen: Screen)

    /**
     * stakesLimit is the limit later passed on to showMatches.
     */
    class ScreenParams(val apid: String, val screen: Screen, val stakesLimit: Int, val delay: Long)

    companion object {
        // Shared value with an empty screen, zero stakes limit and zero delay.
        val EMPTY = ScreenParams("", Screen(""), 0, 0L)
    }
}
