/*
 * Fetches the balance for a session through the login Retrofit API and parses the response data as
 * a string, using the provider's decimals.
 */
package api.impl

import app.api.request.SessionPlatformRequest
import app.match.feed.BalanceParser
import model.UserInfo

class ContinueLoginBalance(private val api: LoginApiImpl, private val provider: UserInfo) {
    suspend operator fun invoke(request: SessionPlatformRequest, sessionToken: String) :Any?{
        val response = api.loginRetrofitApi.getBalance(request, sessionToken)
        return BalanceParser.parse(provider.decimals ,response.data as String)
    }
}
