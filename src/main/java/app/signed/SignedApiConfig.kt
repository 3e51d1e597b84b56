package app.signed

import app.api2.SessionProvider
import app.match2.MatchResult2
import app.match2.MatchVideoId
import app.httpdata.TelroRaApi
import java.io.Serializable

/** The signed videos API: the client that SignedApiProvider builds. */
interface SignedApiConfig : TelroRaApi {

    /** The matches that have a video, with their video providers. */
    suspend fun getMatchIds(finishedOnly: Boolean): List<MatchVideoId>

    suspend fun getMatchVideoInfo(id: Long): MatchResult2

    suspend fun getMatchVideoInfoOld(id: Long): MatchResult2

    /** Where the signed requests take the user's session, the provider id and the videos' base URL from. */
    interface SignedApiProviderFactory : SessionProvider

    /** The videos server and the API sign (secret and platform) its requests are signed with. */
    data class SignedApiParams(val url: String, val secret: String, val platform: String) : Serializable
}
