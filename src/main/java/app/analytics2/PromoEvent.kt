package app.analytics2

import com.welteza.app.model.Screen
import java.io.Serializable

/** A sport picked on a sports list, by a tap or a swipe. */
class PromoEvent(
    val source: Source,
    val screen: Screen,
    val sportId: Int,
    val sportName: String,
) : AnalyticsEvent() {

    enum class Source { BY_CLICK, BY_SWIPE }

    override val name = "select_sport"

    override fun getParameters() = mapOf<String, Serializable?>(
        "screen" to screen.analyticsValue,
        "source" to source.name.lowercase(),
        "sport_id" to sportId,
        "sport_name" to sportName,
    )
}
