package model

import java.io.Serializable

/**
 * Java serialization reaches every field, so Sport, MatchInfo and Championship must be
 * serializable.
 */
data class Match(
    val id: Long,
    val date: Long,
    val name: String,
    val type: MatchType,
    val sport: Sport,
    val status: MatchStatus,
    val team1Name: String,
    val team2Name: String,
    val matchInfo: MatchInfo,
    val betRadarId: Long,
    val championship: Championship,
    val onlySingleBets: Boolean,
    val hasEventCentreUFC: Boolean
) : Serializable {
    /**
     * The kind of card a match row draws (MatchItemViewsBinder): CMS cards hide the match icons.
     * No feed marks a match as a CMS or event card, so every match is a NORMAL one.
     */
    val cardType: Type get() = Type.NORMAL

    enum class Type { NORMAL, EVENT, CMS }
}
