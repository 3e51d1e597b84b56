package lansavo.problem

import app.analytics2.AnalyticsEvent
import com.welteza.app.model.AmountWrapper
import com.welteza.app.model.StakeModel
import failure.FailFastBetCause
import java.io.Serializable

/** A fast bet was refused before it was sent: the amount, the stake and why. */
class LansaVoProblemInfo(
    val amountWrapper: AmountWrapper,
    val stake: StakeModel,
    val problemKind: FailFastBetCause,
) : AnalyticsEvent() {

    override val name = "fast_bet_problem"

    override fun getParameters(): Map<String, Serializable?> = mapOf(
        "sum" to amountWrapper.amountStr,
        "stake" to stake.stake.apid,
        "match" to stake.match.id,
        "problem" to problemKind.name,
    )
}
