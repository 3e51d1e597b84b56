package error401handler.api

import app.httpdata.TelroRaApi

/** Decides, after a failed call, whether a fresh session was obtained so the call may be repeated. */
interface Error401Handler : TelroRaApi {

    suspend fun couldRepeatRequest(session: String?, throwable: Throwable): Boolean

    class Params(
        val url: String,
        val platform: String,
        val secret: String,
        val headers: Map<String, String>,
    )

    interface Callback {
        fun clearSession()
        fun saveSession(session: String)
    }

    interface Provider {
        fun deviceToken(): String?
        fun session(): String?
        fun langId(): Int
    }
}
