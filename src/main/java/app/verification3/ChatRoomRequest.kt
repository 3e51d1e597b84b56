package app.verification3

/** The type of a check-notification request: all of the user's notices, or the user's own data only. */
enum class ChatRoomRequest(val type: String) {
    ALL("all"),
    USER("user"),
}
