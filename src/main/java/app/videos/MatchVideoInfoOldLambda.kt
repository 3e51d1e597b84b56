/*
 * Older variant of the match video request that sends the token as it is, even when null. It
 * checks no success flag, so any reply with data is treated as a video. A missing data block or
 * provider throws instead of producing an error result.
 */
package app.videos

import app.match2.MatchResult2
import app.network.parsing.requireNotBlank
import com.work.networkext.exceptions.NoResponseDataException
import com.work.networkext.exceptions.NoResponseFieldException
import sport.provider.SportProviderMapper

class MatchVideoInfoOldLambda(
    private val apiImpl: SignedApiService,
    private val matchId: Long,
) {
    suspend operator fun invoke(requestId: String?): MatchResult2 {
        // The base URL is read before the request and later passed to buildMatchVideoInfo.
        val oldUrl = apiImpl.provider.baseUrl()
        val response = apiImpl.api.getMatchVideoInfoOld(
            id = matchId,
            token = apiImpl.provider.token(),
            providerId = apiImpl.provider.providerId(),
            rid = requestId,
        )
        val data = response.data ?: throw NoResponseDataException()
        val url = data.url
        url.requireNotBlank("url")
        return apiImpl.buildMatchVideoInfo(
            url = url,
            baseUrl = oldUrl,
            matchId = matchId,
            videoProvider = SportProviderMapper.toProvider(
                data.provider ?: throw NoResponseFieldException("provider")
            ),
        )
    }
}
