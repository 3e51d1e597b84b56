package model

import kotlinx.serialization.Serializable

/** Which bets a bonus may be spent on: singles, expresses, or both. */
@Serializable
enum class BonusAllowed {
    ORDINAR,
    EXPRESS,
    ORDINAR_AND_EXPRESS,
}
