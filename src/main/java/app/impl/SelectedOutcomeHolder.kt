/*
 * Tracks one selected outcome (stake) across data refreshes. showScreen stores params naming a
 * screen, a stake apid and possibly a match id or delay. Each show method ignores data for another
 * screen, searches the new data for a stake with that apid, and publishes it with its match in
 * selectedItem. If the apid is not found, the last item is republished with its match suspended.
 * getState returns the params and resets them to EMPTY, so updates are ignored until showScreen
 * runs again.
 */
package app.impl

import app.contract.MatchesView
import com.welteza.app.model.CurrentMatchData
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.BrireMex
import com.welteza.app.model.OrdinarItem
import com.welteza.app.model.Screen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import model.ChampionshipMatches
import model.MatchStatus
import model.MatchWithStakes
import model.Stake

class SelectedOutcomeHolder : MatchesView {

    /**
     * While this is EMPTY, every show method returns early.
     */
    private var state: MatchesView.ScreenParams = MatchesView.EMPTY
    /**
     * selectedItemFlow and matchesFlow both return this same flow.
     */
    val selectedItem = MutableStateFlow<OrdinarItem?>(null)
    val selectedItemFlow get() = selectedItem

    override fun showScreen(data: MatchesView.ScreenParams) {
        state = data
    }

    override fun showMatches(
        data: List<MatchWithStakes>,
        screen: Screen,
        delayMillis: Int
    ) {
        // The params are copied to a local so that all checks and the search use one snapshot.
        val state = state
        // Lists of matches must also carry the same delayMillis. For example, params with a delay
        // of 500 ignore a list sent with a delay of 0.
        if (state == MatchesView.EMPTY
            || state.screen != screen
            || state.delayMillis != delayMillis
        ) return
        // The first stake with the apid wins and returns, so markSuspended runs only when no match
        // lists that apid.
        for (matchWithStakes in data) {
            matchWithStakes.stakes.find { it.apid == state.apid }?.let { stake ->
                selectedItem.value = OrdinarItem(stake, matchWithStakes.match)
                return // found
            }
        }
        markSuspended()
    }

    override fun showChampionships(data: List<ChampionshipMatches>, screen: Screen) {
        val state = state
        if (state == MatchesView.EMPTY || state.screen != screen) return
        for (championshipMatches in data) {
            for (matchWithStakes in championshipMatches.matches) {
                matchWithStakes.stakes.find { it.apid == state.apid }?.let { stake ->
                    selectedItem.value = OrdinarItem(stake, matchWithStakes.match)
                    return // found
                }
            }
        }
        markSuspended()
    }

    override fun showCurrentMatch(data: CurrentMatchData.Success, screen: Screen) {
        val state = state
        // An update of the current match counts only for the stored matchId.
        if (state == MatchesView.EMPTY
            || state.screen != screen
            || state.matchId != data.matchId
        ) return
        // The stake comes from the first category that lists it and is paired with the
        // preferableMatch of the match.
        for (categorizedStakes in data.categories) {
            val stake = categorizedStakes.stakes.find { it.apid == state.apid } ?: continue
            selectedItem.value = OrdinarItem(stake, data.match.preferableMatch)
            return // found
        }
        markSuspended()
    }

    override fun showBrireMex(brireMex: BrireMex?, screen: Screen) {
        val state = state
        if (state == MatchesView.EMPTY || state.screen != screen) return
        // A null BrireMex or list gives no candidates and ends in markSuspended.
        val mainStakesPerMatches = brireMex?.list?.flatMap { it.matches } ?: emptyList()
        for (mainStakesPerMatch in mainStakesPerMatches) {
            // Collects the outcomes of each market that is present. Main outcomes 1, X and 2 are
            // added only if non-null; totals and handicaps add two each, and double chance adds
            // three.
            val stakes = mutableListOf<Stake>()
            mainStakesPerMatch.mainMG?.let { mainMarketStakes ->
                mainMarketStakes.outcome1?.let { stakes.add(it) }
                mainMarketStakes.outcomeX?.let { stakes.add(it) }
                mainMarketStakes.outcome2?.let { stakes.add(it) }
            }
            mainStakesPerMatch.totalsMG?.let { totalsMarketStakes ->
                stakes.add(totalsMarketStakes.outcome1)
                stakes.add(totalsMarketStakes.outcome2)
            }
            mainStakesPerMatch.handicapsMG?.let { handicapsMarketStakes ->
                stakes.add(handicapsMarketStakes.outcome1)
                stakes.add(handicapsMarketStakes.outcome2)
            }
            mainStakesPerMatch.doubleChancesMG?.let { doubleChancesMarketStakes ->
                stakes.add(doubleChancesMarketStakes.outcome1X)
                stakes.add(doubleChancesMarketStakes.outcome12)
                stakes.add(doubleChancesMarketStakes.outcomeX2)
            }
            stakes.find { it.apid == (state.apid) }?.let { stake ->
                selectedItem.value = OrdinarItem(stake, mainStakesPerMatch.match)
                return // found
            }
        }
        markSuspended()
    }

    override fun showFavouriteMatches(
        data: FavouriteMatches.Success,
        screen: Screen
    ) {
        val state = state
        if (state == MatchesView.EMPTY || state.screen != screen) return
        for (favouriteMatch in data.entries) {
            favouriteMatch.data.stakes.find { it.apid == state.apid }?.let { stake ->
                selectedItem.value = OrdinarItem(stake, favouriteMatch.data.match)
                return // found
            }
        }
        markSuspended()
    }

    /**
     * Reading the params also clears them, so a second call returns EMPTY.
     */
    override fun getState(): MatchesView.ScreenParams {
        val prevState = state
        state = MatchesView.EMPTY
        return prevState
    }

    // The selected outcome is no longer listed, so its match is shown as suspended.
    private fun markSuspended() {
        // Does nothing if nothing was selected yet. Otherwise it keeps the stake and changes only
        // the match status.
        val currentItem = selectedItem.value ?: return
        selectedItem.value = currentItem.copy(
                match = currentItem.match.copy(status = MatchStatus.SUSPENDED)
        )
    }

    override val matchesFlow: StateFlow<OrdinarItem?> get() = selectedItemFlow
}
