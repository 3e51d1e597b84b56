package app.httpdata

/** An API client bound to one server; [url] is the host it was built for. */
interface TelroRaApi {
    val url: String?
}
