package app.analytics2

import app.util.nullIfEmpty
import com.welteza.app.model.FavouriteType
import com.welteza.app.model.InteractionType
import com.welteza.app.model.Screen
import model.Match
import java.io.Serializable

/**
 * Reported once a favourite match was added or deleted on the server: the type it had, the match,
 * the screen and how the user did it.
 */
class FavouriteAnalyticsEvent(
    val oldType: FavouriteType,
    val match: Match,
    val status: Status,
    val screen: Screen,
    val interaction: InteractionType,
) : AnalyticsEvent() {

    enum class Status(val analyticsValue: String) { ADDED("added"), DELETED("deleted") }

    override val name: String = "favourite_match"

    override fun getParameters(): Map<String, Serializable?> = mapOf(
        "screen" to screen.analyticsValue,
        "status" to status.analyticsValue,
        "favourite_type" to oldType.serverKey,
        "interaction" to interaction.analyticsValue,
        "sport_id" to match.sport.id,
        "champ_id" to match.championship.id,
        "match_id" to match.id,
        "match_name" to match.name.nullIfEmpty(),
    )
}
