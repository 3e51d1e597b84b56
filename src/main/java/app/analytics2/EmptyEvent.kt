package app.analytics2

import java.io.Serializable

internal class EmptyEvent : AnalyticsEvent() {

    override val name = ""

    /**
     * Both keys are always present, each mapped to null.
     */
    override val parameters: Map<String, Serializable?>
        get() = mapOf(
            "login" to null,
            "currency" to null
        )
}
