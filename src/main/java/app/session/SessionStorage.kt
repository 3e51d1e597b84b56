package app.session

/** The analytics session of this process: its id is made on first use and shared by every event. */
object SessionStorage {
    var sessionId: String? = null
}
