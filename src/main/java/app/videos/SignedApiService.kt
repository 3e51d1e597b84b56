package app.videos

import app.api2.SessionProvider
import app.match2.MatchResult2
import app.match2.MatchVideoId
import app.match2.Provider
import app.match2.VideoSourceType
import app.signed.SignedApiConfig
import app.signed.remote.SignedApi
import java.util.UUID
import okhttp3.Interceptor
import sport.provider.SportProviderMapper

/** The signed videos API client: the Retrofit service and the bundle's services it was built with. */
class SignedApiService(
    val apiHeaderService: SessionProvider,
    val params: SignedApiConfig.SignedApiParams,
    val encryptService: Interceptor,
    val api: SignedApi,
    val mapping: SportProviderMapper,
) : SignedApiConfig {
    override val url: String = params.url

    /** The session source the videos lambdas read. */
    val provider: SessionProvider get() = apiHeaderService

    override suspend fun getMatchIds(finishedOnly: Boolean): List<MatchVideoId> =
        MatchesIdsLambda(finishedOnly, this)(provider.token())

    override suspend fun getMatchVideoInfo(id: Long): MatchResult2 =
        MatchVideoInfoLambda(this, id)(UUID.randomUUID().toString())

    override suspend fun getMatchVideoInfoOld(id: Long): MatchResult2 =
        MatchVideoInfoOldLambda(this, id)(UUID.randomUUID().toString())

    /**
     * A relative link is resolved against [baseUrl]; a stream (HLS or MP4) plays in the app's
     * player, any other page is shown on the web.
     */
    fun buildMatchVideoInfo(url: String?, baseUrl: String?, matchId: Long, videoProvider: Provider): MatchResult2 {
        val link = url.orEmpty()
        val fullUrl = if (link.contains("://") || baseUrl.isNullOrBlank()) link else baseUrl.trimEnd('/') + "/" + link.trimStart('/')
        val path = fullUrl.substringBefore('?')
        val format = if (path.endsWith(".m3u8") || path.endsWith(".mp4")) VideoSourceType.NATIVE else VideoSourceType.WEB
        return MatchResult2.Success(fullUrl, matchId, format, videoProvider)
    }
}
