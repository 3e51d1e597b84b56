package lansavo.problem

import app.analytics2.AnalyticsEvent
import com.welteza.app.model.AmountWrapper
import com.welteza.app.model.StakeModel
import java.io.Serializable

/** A stake tapped for a fast bet, with the fast-bet amount, before any check. */
class LansaVoEvent(
    val amountWrapper: AmountWrapper,
    val stake: StakeModel,
) : AnalyticsEvent() {
    override val name: String = "fast_bet"

    override fun getParameters(): Map<String, Serializable?> = mapOf(
        "amount" to amountWrapper.amountStr,
        "stake_id" to stake.stake.apid,
        "match_id" to stake.match.id,
    )
}
