/*
 * Decides whether an event's main market has a draw outcome. It prefers evidence from the stakes
 * themselves and falls back to the sport's own draw flag.
 */
package app.stake.ui

import app.util2.RankedItemFactory
import com.welteza.app.model.IsMainStake
import com.welteza.app.model.StakeModel
import com.welteza.app.model.hasDraw
import com.welteza.app.model.isMainStake
import model.Stake

class MainStakeFinder(
    val sportId: Int
) {

    var stakeModels: List<StakeModel> = emptyList()

    companion object {

        fun hasDrawOutcome(sportId: Int, stakeModels: List<Stake>): Boolean {
            val firstStake = stakeModels.find {
                it.isMainStake == IsMainStake.FIRST
            }
            val drawStake = stakeModels.find {
                it.isMainStake == IsMainStake.DRAW
            }
            val secondStake = stakeModels.find {
                it.isMainStake == IsMainStake.SECOND
            }

            // for sport 112 a draw is assumed only if both main stakes are present
            // and the sum of their inverse coefficients does not exceed 1
            val drawOutcomeForSpecificSport = if (drawStake != null) {
                // An explicit draw stake settles the answer for any sport.
                true
            } else if (sportId == 112) {
                // For example, coefficients 2.5 and 2.5 give 0.4 + 0.4 = 0.8, so a draw is
                // assumed. Coefficients 1.8 and 1.9 give about 1.08, so no draw is assumed. A zero
                // coefficient yields Infinity and fails the check.
                firstStake != null
                        && secondStake != null
                        && (1 / firstStake.coefficient.valueBigDecimal.toDouble() + 1 / secondStake.coefficient.valueBigDecimal.toDouble()) <= 1
            } else {
                // Null means the stakes give no answer, so the sport-level flag below decides.
                null
            }

            val sportHasDraw = RankedItemFactory.createRankedItem(sportId).hasDraw
            val drawOutcome = drawOutcomeForSpecificSport ?: sportHasDraw

            return drawOutcome
        }
    }
}
