/*
 * Describes one leaderboard entry (login, number, whether it belongs to the current user, total
 * coefficient) together with its bets, each bet holding match, championship, event and result
 * data.
 */
package app.leaderboard

import java.io.Serializable
import java.math.BigDecimal

data class Leader(
    val bets: List<Bet>,
    val login: String,
    val number: Int,
    val isMine: Boolean,
    val totalCoefficient: BigDecimal,
) : Serializable {

    /**
     * BigDecimal keeps coefficients exact, so comparisons and sums do no floating-point rounding.
     */
    data class Bet(
        val id: Long,
        val matchId: Long,
        val sportId: Int,
        val isBonus: Boolean,
        val matchName: String,
        val champName: String,
        val eventName: String,
        val betResult: Int,
        val coefficient: BigDecimal,
    ) : Serializable
}
