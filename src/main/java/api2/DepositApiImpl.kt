/*
 * Holds the authenticated deposit calls over ZalvovikDepositApi, all going through makeRequestAuth
 * with useTempToken = false. getDepositChannels builds its lambdas inline. fetchDepositDetails and
 * submitDeposit instead pass mapper and suspend objects that are given this instance as api.
 * Unlike the other api classes here, config and service are public, so those objects can reach
 * them. Only getDepositChannels turns network errors into customer-specific exceptions.
 */
package api2

import app.api2.BaseApiImpl
import app.api2.SessionProvider
import galvenor.config.GalvenorInAppApi.GalvenorConfig
import error401handler.api.Error401Handler
import app.httpdata.HttpDataStorage
import app.mappers.ChannelsMapper
import app.verification3.Payment2
import com.work.networkext.exceptions.BaseNetworkException
import com.work.ruapicpsv.model.UnidentifiedCustomerException
import com.work.ruapicpsv.model.UnknownCustomerException
import quatelix.DepositApi as ZalvovikDepositApi
import network.dto.LoginRequest
import app.verification3.PaymentRequestInfo

class DepositApiImpl(
    provider: SessionProvider,
    error401Handler: Error401Handler,
    httpDataStorage: HttpDataStorage,
    val config: GalvenorConfig,
    val service: ZalvovikDepositApi
    ): BaseApiImpl(httpDataStorage, provider, error401Handler) {

    suspend fun getDepositChannels() : List<Payment2> {
        // Only BaseNetworkException is caught, and any other exception propagates unchanged.
        return try {
            // login is the provider's session token; the mapped channel list is the result.
            val listChannels = makeRequestAuth(
                useTempToken = false,
                getData = {
                    LoginRequest(
                        login = provider.token(),
                        platform = config.platform
                    )
                },
                saveData = { base, data, code ->
                    val channels = service.getDepositChannels(base, data, code)
                    ChannelsMapper.map(channels)
                })
            listChannels
        } catch (e: BaseNetworkException) {
            // codeString is matched ignoring case, so "unknowncustomer" also yields
            // UnknownCustomerException. Every field of the original is copied into the new
            // exception. Any other code rethrows the original e.
            when {
                e.codeString.equals("UnknownCustomer", ignoreCase = true) -> throw UnknownCustomerException(
                    code = e.code,
                    body = e.body,
                    codeString = e.codeString,
                    errorBody = e.errorBody,
                    msg = e.msg
                )
                e.codeString.equals("UnidentifiedCustomer", ignoreCase = true) -> throw UnidentifiedCustomerException(
                    code = e.code,
                    body = e.body,
                    codeString = e.codeString,
                    errorBody = e.errorBody,
                    msg = e.msg
                )
                else -> throw e
            }
        }
    }

    /**
     * FeeRequestMapper builds the body from stateCode and channels; DepositFeeSuspend produces the
     * fee.
     */
    suspend fun fetchDepositDetails(stateCode: String, channels: List<String>) : Float {
        // stateCode goes to the mapper as requestId and channels as fieldNames. The Float returned
        // is whatever DepositFeeSuspend yields.
        val depositFee = makeRequestAuth(
            useTempToken = false,
            getData = FeeRequestMapper(api = this, requestId = stateCode, fieldNames = channels),
            saveData = DepositFeeSuspend(api = this)
        )
        return depositFee
    }

    /**
     * The arguments reach DepositRequestMapper under other names: phone as cpsId, channel as
     * phoneNumber and amount as firstName. The result type comes from DepositRequestSuspend.
     */
    suspend fun submitDeposit(phone: String,
                              stateCode: String,
                              channel: String,
                              amount: String,
                              frsz: String): PaymentRequestInfo {
        // false is useTempToken; frsz is handed to DepositRequestMapper as lastName.
        return makeRequestAuth(
            false,
            getData = DepositRequestMapper(
                cpsId = phone,
                phoneNumber = channel,
                firstName = amount,
                api = this,
                stateCode = stateCode,
                lastName = frsz
            ),
            saveData = DepositRequestSuspend(
                api = this
            )
        )
    }
}
