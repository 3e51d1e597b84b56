/*
 * Records a chosen font scale, sending the BigDecimal under the type key as text produced by
 * formatPlain rather than as a number.
 */
package app.analytics2

import app.util.formatPlain
import java.io.Serializable
import java.math.BigDecimal

internal class FontScaleSetEvent(
    val value: BigDecimal
) : AnalyticsEvent() {

    override val name = eventName

    override fun getParameters(): Map<String, Serializable>
        = mapOf(
            "type" to value.formatPlain()
        )

    companion object {
        const val eventName = "font_scale_set"
    }
}
