package model

import java.io.Serializable

/** One side of a match in its timeline. */
data class Competitor(
    val id: String,
    val name: String,
    val type: CompetitorType,
) : Serializable {

    enum class CompetitorType {
        HOME,
        AWAY,
    }
}
