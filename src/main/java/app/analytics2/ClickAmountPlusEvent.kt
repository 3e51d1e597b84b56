package app.analytics2

import com.welteza.app.model.AmountViewFrom
import java.io.Serializable

internal class ClickAmountPlusEvent(
    val from: AmountViewFrom
) : AnalyticsEvent() {

    override val name = eventName

    /**
     * Mirrors ClickAmountMinusEvent: only the AmountViewFrom constant name is sent.
     */
    override val parameters: Map<String, Serializable>
        get() = mapOf(
            "from" to from.name
        )

    companion object {
        const val eventName = "click_amount_plus"
    }
}
