package lansavo.problem

import app.analytics2.AnalyticsEvent
import com.welteza.app.model.AmountWrapper
import com.welteza.app.model.StakeModel
import java.io.Serializable

/** A fast bet was started on a stake: the amount and the stake it goes on. */
class LansaVoEvent(
    val amountWrapper: AmountWrapper,
    val stake: StakeModel,
) : AnalyticsEvent() {

    override val name = "fast_bet"

    override fun getParameters(): Map<String, Serializable?> = mapOf(
        "sum" to amountWrapper.amountStr,
        "stake" to stake.stake.apid,
        "match" to stake.match.id,
    )
}
