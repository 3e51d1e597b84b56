/*
 * Redeems a promo code: the code passes through the token refresher and goes to the coupon API,
 * and a non-null response becomes a Sum in the user's bet currency, otherwise NoSum.
 */
package app.repository.impl

import app.contract.EventSource
import app.repository.CodeSender
import app.repository.TokenRefresher
import app.repository.UserRepository2
import com.welteza.app.model.PromoCodeResult
import com.welteza.app.model.betCurrency
import java.io.Serializable
import app.api.ApiScope

class PromoCodeSumResolver(
    private val apiScope: ApiScope,
    private val userRepository: UserRepository2,
    private val promoCodeResolver: TokenRefresher,
    private val transactionsUpdateEventSender: EventSource
) : CodeSender {

    override suspend fun sendCode(code: String): Serializable? {
        val requestSender = apiScope.apiCall().execute().couponApiClient
        return requestSender
            .sendRequest(promoCodeResolver.refreshToken(code))
            .also {
                // also runs before the null check, so the logout and the transactions event happen
                // whether or not a sum came back.
                userRepository.logout()
                transactionsUpdateEventSender.send()
            }
            ?.let { PromoCodeResult.Sum(it, userRepository.user.betCurrency) }
            ?: PromoCodeResult.NoSum
    }
}
