/*
 * Builds CurrentMatchData.Success values in two ways. One comes from a FullMatch, where a base
 * match and a linked match are told apart. The other comes from a lone MatchResult.
 * updateMatchData can later reprice the stakes of an existing value with user trimming info. It
 * returns a copy and leaves the given data unchanged.
 */
package app.galrarex

import app.mapper.CurrentMatchMapper as CurrentMatchDataMapper
import app.util.PriceRounder
import com.welteza.app.model.CurrentMatchData
import com.welteza.app.model.CurrentMatchMetaData
import com.welteza.app.model.toMatchResult
import com.welteza.app.model.toMatchTab
import model.CategoryEntry
import model.FullMatch
import model.MatchResult as MatchResult2
import model.UserTrimmingInfo

class CurrentMatchMapper : CurrentMatchDataMapper {
    override fun matchDataFromFullMatch(fullMatch: FullMatch): CurrentMatchData.Success {
        val baseMatch = fullMatch.baseMatch
        val linkedMatch = fullMatch.match
        // The result always comes from fullMatch.match, in both branches below.
        val linkedMatchResult = linkedMatch.toMatchResult()

        // Differing ids mean fullMatch.match is a linked match shown under its base. Its tab is
        // looked up in dralaTia by match id, or built from the linked id when absent.
        return if (baseMatch.id != linkedMatch.id) {
            val linkedMatchTab = fullMatch.dralaTia.find { it.matchId == linkedMatch.id }
                ?: linkedMatch.id.toMatchTab()
            val matchSelection = CurrentMatchMetaData.MatchSelection.Linked(
                baseMatch = baseMatch,
                linkedMatch = linkedMatch,
                matchTab = linkedMatchTab
            )

            CurrentMatchData.Success(
                match = matchSelection,
                dralaTia = fullMatch.dralaTia,
                categories = fullMatch.categories,
                matchResult = linkedMatchResult
            )
        } else CurrentMatchData.Success(
            match = CurrentMatchMetaData.MatchSelection.Base(
                match = linkedMatch
            ),
            dralaTia = fullMatch.dralaTia,
            categories = fullMatch.categories,
            matchResult = linkedMatchResult
        )
    }

    override fun matchDataFromResult(matchResult: MatchResult2): CurrentMatchData.Success {
        val baseMatch = matchResult.match

        // Without a FullMatch, dralaTia holds a single tab built from the match's own id, and
        // there are no categories.
        return CurrentMatchData.Success(
            match = CurrentMatchMetaData.MatchSelection.Base(match = baseMatch),
            dralaTia = listOf(baseMatch.id.toMatchTab()),
            categories = emptyList(),
            matchResult = matchResult
        )
    }

    override fun updateMatchData(
        data: CurrentMatchData.Success,
        trimmingInfo: UserTrimmingInfo
    ): CurrentMatchData.Success {
        // With no categories there is nothing to reprice, so the same instance is returned.
        if (data.categories.isEmpty()) return data

        // Each stake goes through PriceRounder.applyDiscount, and the category is carried into a
        // fresh CategoryEntry.
        val updatedCategories = data.categories.map { categoryEntry ->
            val updatedStakes = categoryEntry.stakes.map { stake ->
                PriceRounder.applyDiscount(stake, trimmingInfo)
            }

            CategoryEntry(
                stakes = updatedStakes,
                category = categoryEntry.category
            )
        }

        return data.copy(categories = updatedCategories)
    }
}
