/*
 * Retrofit calls for the withdraw flow: request, fee, channels and transaction history. All four
 * are session-scoped and take a per-call request id. Paths start with a slash, so they resolve
 * from the host root, not under the base URL's path. The fee and channels calls take the same
 * ChannelsRequest and LoginRequest types that DepositApi uses.
 */
package quatelix

import app.profile.dto.ChannelsResponse
import app.profile.dto.FeeResponse
import app.profile.dto.RequestResult
import app.profile.dto.TransactionsResponse
import network.dto.ChannelsRequest
import network.dto.InvoiceRequest
import network.dto.LoginRequest
import network.dto.TransactionStatusRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface WithdrawApi {
    /**
     * Only requestWithdraw adds the fixed X-INTERNAL-HRESPJF header.
     */
    @Headers(WITHDRAW_HRESPJF)
    @POST("/v1/zalvovik/payment/withdraw/request")
    suspend fun requestWithdraw(
        @Header("USER-SESSION") session: String,
        @Body request: InvoiceRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): RequestResult

    @POST("/v1/zalvovik/payment/withdraw/fee")
    suspend fun getWithdrawFee(
        @Header("USER-SESSION") session: String,
        @Body request: ChannelsRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): FeeResponse

    @POST("/v1/zalvovik/payment/withdraw/channels")
    suspend fun getWithdrawChannels(
        @Header("USER-SESSION") session: String,
        @Body request: LoginRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): ChannelsResponse

    /**
     * Takes a TransactionStatusRequest and is the only call here that returns a
     * TransactionsResponse.
     */
    @POST("/v1/zalvovik/payment/withdraw/transaction_history")
    suspend fun getTransactionHistory(
        @Header("USER-SESSION") session: String,
        @Body request: TransactionStatusRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): TransactionsResponse
}

/**
 * Same value as DEPOSIT_HRESPJF, but private to this file, so each interface keeps its own copy
 * and a change to one does not reach the other.
 */
private const val WITHDRAW_HRESPJF = "X-INTERNAL-HRESPJF: returnURL,returnUrl"
