/*
 * Records confirmation of the amount view, sending the enum constant name of the view it was
 * opened from and a flag telling whether the amount was changed.
 */
package app.analytics2

import com.welteza.app.model.AmountViewFrom
import java.io.Serializable

internal class ClickAmountOkEvent(
    val from: AmountViewFrom,
    val amountChanged: Boolean
) : AnalyticsEvent() {

    override val name = eventName

    override fun getParameters(): Map<String, Serializable>
        = mapOf(
            "from" to from.name,
            "amount_changed" to amountChanged
        )

    companion object {
        const val eventName = "click_amount_ok"
    }
}
