package app.analytics2

import com.welteza.app.model.AmountViewFrom
import java.io.Serializable

internal class ClickAmountMinusEvent(
    val from: AmountViewFrom
) : AnalyticsEvent() {

    override val name = eventName

    /**
     * The origin goes out as the AmountViewFrom constant name, so renaming it changes reports.
     */
    override val parameters: Map<String, Serializable>
        get() = mapOf(
            "from" to from.name
        )

    companion object {
        const val eventName = "click_amount_minus"
    }
}
