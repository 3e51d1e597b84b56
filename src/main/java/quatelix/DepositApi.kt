/*
 * Retrofit calls for the deposit flow: fetch a fee, list channels and submit a request. Each call
 * takes USER-SESSION and X-INTERNAL-REQUEST-ID as per-call headers. The shown code enforces no
 * order between the calls. Every path starts with a slash, so Retrofit resolves it from the host
 * root and drops any path the base URL has.
 */
package quatelix

import app.profile.dto.ChannelsResponse
import app.profile.dto.FeeResponse
import app.profile.dto.RequestResult
import network.dto.ChannelsRequest
import network.dto.LoginRequest
import network.dto.PaymentRequest2
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface DepositApi {
    @POST("/v1/zalvovik/payment/deposit/fee")
    suspend fun getDepositFee(
        @Header("USER-SESSION") session: String,
        @Body request: ChannelsRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): FeeResponse

    @POST("/v1/zalvovik/payment/deposit/channels")
    suspend fun getDepositChannels(
        @Header("USER-SESSION") session: String,
        @Body request: LoginRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): ChannelsResponse

    /**
     * Only requestDeposit also sends the fixed X-INTERNAL-HRESPJF header.
     */
    @Headers(DEPOSIT_HRESPJF)
    @POST("/v1/zalvovik/payment/deposit/request")
    suspend fun requestDeposit(
        @Header("USER-SESSION") session: String,
        @Body request: PaymentRequest2,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): RequestResult
}
/**
 * Must be const because annotation arguments have to be compile-time constants; its value matches
 * WITHDRAW_HRESPJF.
 */
private const val DEPOSIT_HRESPJF = "X-INTERNAL-HRESPJF: returnURL,returnUrl"
