package lansavo.problem

import app.analytics2.AnalyticsEvent
import com.welteza.app.model.AmountWrapper
import com.welteza.app.model.StakeModel
import failure.FailFastBetCause
import java.io.Serializable

/** A fast bet stopped by a problem (no account, disabled, coupon busy, too little money). */
class LansaVoProblemInfo(
    val amountWrapper: AmountWrapper,
    val stake: StakeModel,
    val problemKind: FailFastBetCause,
) : AnalyticsEvent() {
    override val name: String = "fast_bet_problem"

    override fun getParameters(): Map<String, Serializable?> = mapOf(
        "amount" to amountWrapper.amountStr,
        "stake_id" to stake.stake.apid,
        "match_id" to stake.match.id,
        "problem" to problemKind.name.lowercase(),
    )
}
