/*
 * Records a championship tap with screen, sport and championship ids and names, where zero ids are
 * not sent as real values.
 */
package app.analytics2

import com.welteza.app.model.Screen
import app.util.nullIfEmpty
import java.io.Serializable

internal class ClickChampEvent(
    val screen: Screen,
    val sportId: Int,
    val champId: Long,
    val champName: String,
    val sportName: String
) : AnalyticsEvent() {

    override val name = eventName

    /**
     * Zero acts as unknown: sportId 0 maps to null while 5 stays 5, and champId 0L likewise
     * becomes null.
     */
    override fun getParameters(): Map<String, Serializable?>
        = mapOf(
            "screen" to screen.analyticsValue,
            "sport_id" to sportId.takeIf { it != 0 },
            "champ_id" to champId.takeIf { it != 0L },
            "sport_name" to sportName.nullIfEmpty(),
            "champ_name" to champName.nullIfEmpty(),
        )

    companion object {
        const val eventName = "click_champ"
    }
}
