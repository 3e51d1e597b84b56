/*
 * Records a tap on the amount minus control, sending the enum constant name of the place the
 * amount view was opened from.
 */
package app.analytics2

import com.welteza.app.model.AmountViewFrom
import java.io.Serializable

internal class ClickAmountMinusEvent(
    val from: AmountViewFrom
) : AnalyticsEvent() {

    override val name = eventName

    override fun getParameters(): Map<String, Serializable>
        = mapOf(
            "from" to from.name
        )

    companion object {
        const val eventName = "click_amount_minus"
    }
}
