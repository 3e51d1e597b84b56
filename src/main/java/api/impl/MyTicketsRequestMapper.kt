package api.impl

/** The drive's ticket pages are asked with the session itself. */
internal object MyTicketsRequestMapper : (String) -> String {
    override fun invoke(session: String): String = session
}
