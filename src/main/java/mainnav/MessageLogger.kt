package mainnav

/** Takes the video player's debug messages (load errors, player events). */
interface MessageLogger {
    fun log(message: String)
}
