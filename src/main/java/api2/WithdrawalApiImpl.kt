/*
 * Wraps the withdrawal endpoints of WithdrawApi: listing channels, getting a fee for a set of
 * options, creating a withdrawal and reading transaction states. Every call goes through
 * makeRequestAuth with false first, a request builder and a suspend call. The mapper and
 * continuation classes are built with this instance. getWithdrawalChannels translates three server
 * error codes into typed exceptions, and getWithdrawalStatus makes no request for an empty id
 * list.
 */
package api2

import app.api2.BaseApiImpl
import app.api2.SessionProvider
import app.httpdata.HttpDataStorage
import app.verification3.Payment2
import error401handler.api.Error401Handler
import com.work.networkext.exceptions.BaseNetworkException
import com.work.ruapicpsv.model.RefillNeededBeforeWithdrawException
import com.work.ruapicpsv.model.UnidentifiedCustomerException
import com.work.ruapicpsv.model.UnknownCustomerException
import app.mappers.ChannelsMapper
import network.dto.LoginRequest
import app.verification3.PaymentRequestInfo
import model.TransactionView
import quatelix.WithdrawApi
import galvenor.config.GalvenorInAppApi.GalvenorConfig

class WithdrawalApiImpl(
    provider: SessionProvider,
    error401Handler: Error401Handler,
    httpDataStorage: HttpDataStorage,
    config: GalvenorConfig,
    retrofitApi: WithdrawApi
) : BaseApiImpl(
    httpDataStorage, provider, error401Handler
) {
    val config: GalvenorConfig
    val retrofitApi: WithdrawApi

    init {
        this.config = config
        this.retrofitApi = retrofitApi
    }

    /**
     * The request body holds provider.token() and config.platform, while the call lambda receives
     * id and token from makeRequestAuth; ChannelsMapper turns the response into Payment2 items.
     */
    suspend fun getWithdrawalChannels(): List<Payment2> {
        try {
            return makeRequestAuth(false, {
                LoginRequest(provider.token(), config.platform)
            }, { id: String, request: LoginRequest, token ->
                ChannelsMapper.map(retrofitApi.getWithdrawChannels(id, request, token))
            })
        } catch (e: BaseNetworkException) {
            // Codes compare ignoring case and are checked in a fixed order, e.g. "unknowncustomer"
            // becomes UnknownCustomerException; an unmatched code rethrows the original exception.
            val codeString = e.codeString
            if (codeString.equals("RefillNeededBeforeWithdraw", ignoreCase = true)) {
                throw RefillNeededBeforeWithdrawException(
                    e.code,
                    e.codeString,
                    e.msg,
                    e.errorBody,
                    e.body
                )
            }
            if (codeString.equals("UnknownCustomer", ignoreCase = true)) {
                throw UnknownCustomerException(
                    e.code,
                    e.codeString,
                    e.msg,
                    e.errorBody,
                    e.body
                )
            }
            if (codeString.equals("UnidentifiedCustomer", ignoreCase = true)) {
                throw UnidentifiedCustomerException(
                    e.code,
                    e.codeString,
                    e.msg,
                    e.errorBody,
                    e.body
                )
            }
            throw e
        }
    }

    /**
     * The options list (purse ids) is passed to WithdrawalFeeRequestMapper, and its entries are not
     * checked here.
     */
    suspend fun updateChannels(
        userId: String,
        options: List<String>
    ): Float {
        // Returns the Float produced by GetWithdrawalFeeContinuation for the request that
        // WithdrawalFeeRequestMapper builds from userId and options.
        return makeRequestAuth(
            false,
            WithdrawalFeeRequestMapper(this, userId, options),
            GetWithdrawalFeeContinuation(
                this
            )
        )
    }

    /**
     * Amount, fee, currency and the fast-payment flag arrive as strings and are not parsed or
     * checked here before reaching WithdrawalRequestMapper.
     */
    suspend fun createWithdrawal(
        userId: String,
        withdrawalOptions: List<String>,
        amount: String,
        currency: String,
        fingerprint: String,
        externalTransactionId: String,
        account: String,
        fee: String,
        isFastPayment: String,
        withdrawalChannel: String
    ): PaymentRequestInfo {
        // The mapper's argument order differs from the parameter list (this second, amount third,
        // fee after isFastPayment), so edits must match positions, not names.
        return makeRequestAuth(
            false,
            WithdrawalRequestMapper(
                userId,
                this,
                amount,
                withdrawalOptions,
                currency,
                fingerprint,
                externalTransactionId,
                account,
                isFastPayment,
                fee,
                withdrawalChannel
            ),
            GetWithdrawalRequestContinuation(
                this
            )
        )
    }

    suspend fun getWithdrawalStatus(
        externalTransactionId: ArrayList<String>
    ): List<TransactionView> {
        // An empty list returns emptyList() without a network call. Otherwise all ids go into one
        // authorized request, and GetWithdrawalTransactionsContinuation yields the TransactionView
        // list.
        return if (externalTransactionId.isEmpty()) emptyList() else makeRequestAuth(
            false,
            WithdrawalTransactionsMapper(this, externalTransactionId),
            GetWithdrawalTransactionsContinuation(
                this
            )
        )
    }
}
