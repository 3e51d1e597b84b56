/*
 * Wraps two authenticated calls to EcupsSmsApi, each built on makeRequestAuth with useTempToken =
 * false. In each call, getData builds the request body from the configured platform, and saveData
 * hands base, data and code to the service. sendCode calls getEcupsSms and passes the status to
 * StatusChecks.check. checkCode calls checkEcupsSms and turns an unverified response into an
 * exception.
 */
package api2

import app.api2.BaseApiImpl
import app.api2.SessionProvider
import galvenor.config.GalvenorInAppApi.GalvenorConfig
import error401handler.api.Error401Handler
import app.httpdata.HttpDataStorage
import app.mappers.StatusChecks
import app.network.parsing.parseBoolean
import com.work.ruapicpsv.model.IncorrectCodeException
import quatelix.EcupsSmsApi
import network.dto.CodeRequest
import network.dto.PlatformStatusRequest

class ConfirmPhoneApiImpl(
    provider: SessionProvider,
    error401Handler: Error401Handler,
    httpDataStorage: HttpDataStorage,
    private val config: GalvenorConfig,
    private val service: EcupsSmsApi
) : BaseApiImpl(httpDataStorage, provider, error401Handler) {

    /**
     * The phone argument is sent as the request's code field. If the response's verified value
     * parses to false, an IncorrectCodeException is thrown carrying the whole response, so callers
     * can read it.
     */
    suspend fun checkCode(phone: String) {
        makeRequestAuth(
            useTempToken = false,
            getData = {
                CodeRequest(
                    code = phone,
                    platform = config.platform
                )
            },
            saveData = { base, data, code ->
                val registrVerificationResult =
                    service.checkEcupsSms(base, data, code)
                val isVerified = parseBoolean(registrVerificationResult.verified, "isVerified")
                if (!isVerified)
                    throw IncorrectCodeException(0, null, "", null, registrVerificationResult)
            }
        )
    }

    /**
     * Has no return value. The outcome rests on the service call and on StatusChecks.check.
     */
    suspend fun sendCode() {
        makeRequestAuth(
            useTempToken = false,
            getData = {
                PlatformStatusRequest(
                    platform = config.platform
                )
            },
            saveData = { base, data, code ->
                val registrStatus =
                    service.getEcupsSms(base, data, code)
                StatusChecks.check(registrStatus)
            })
    }

}
