/*
 * Fetches video info for one match with a signed request and turns the reply into a MatchResult2.
 * A successful reply needs a url and a provider and is built by the service. An unsuccessful reply
 * becomes an error result, while a missing data block throws.
 */
package app.videos

import app.match2.MatchResult2
import com.work.networkext.exceptions.NoResponseDataException
import com.work.networkext.exceptions.NoResponseFieldException
import app.network.parsing.isTruthy
import app.network.parsing.requireNotBlank
import kotlinx.coroutines.delay
import sport.provider.SportProviderMapper
import app.request.SignedApiRequest

class MatchVideoInfoLambda(
    private val apiImpl: SignedApiService,
    private val matchId: Long,
) {
    suspend operator fun invoke(requestId: String?): MatchResult2 {
        // Without a token, wait briefly and report an error result instead of requesting
        val token = apiImpl.provider.token() ?: run {
            delay(250L)
            // Error type 1 with empty text is what the missing-token case returns.
            return MatchResult2.Error("", 1, matchId)
        }
        val parameters = SignedApiRequest(
            matchId = matchId,
            providerId = apiImpl.provider.providerId(),
            token = token,
            appId = apiImpl.params.platform,
        )
        val response = apiImpl.api.getMatchVideoInfo(parameters, requestId)
        val data = response.data ?: throw NoResponseDataException()
        return if (data.success.isTruthy()) {
            val url = data.url
            url.requireNotBlank("url")
            apiImpl.buildMatchVideoInfo(
                url = url,
                baseUrl = apiImpl.provider.baseUrl(),
                matchId = matchId,
                videoProvider = SportProviderMapper.toProvider(
                    data.provider ?: throw NoResponseFieldException("provider")
                ),
            )
        } else {
            // errorType arrives as a string. Null or non-numeric values such as "abc" give -1, and
            // a null message gives empty text.
            MatchResult2.Error(
                text = data.message.orEmpty(),
                type = data.errorType?.toIntOrNull() ?: -1,
                matchId = matchId,
            )
        }
    }
}
