package app.settings

import java.io.Serializable

/** What a checked code is for; each kind has its own code input (see toCodeInputType). */
enum class BonusKind : Serializable {
    REGISTRATION,
    IN_FIRST_12_HOURS,
}
