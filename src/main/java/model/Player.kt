package model

import java.io.Serializable

/** A player named in a timeline event, with the part the event gives them (null when unknown). */
data class Player(
    val id: String,
    val name: String,
    val role: PlayerRole?,
) : Serializable {

    enum class PlayerRole {
        SCORER,
        SUBSTITUTED_IN,
        SUBSTITUTED_OUT,
    }
}
