/*
 * Fetches a user's fast identification status for a provider without authorization and, unless the
 * identification order is in ERROR, also fetches a bind result, merging both into one CpsInfo.
 * requestFastIdentStatus runs the status request through makeRequestNotAuth with UserInfoMapper
 * and RuUserInfoPartSuspend. It maps a NOT_FOUND network error to CpsUserNotFoundException.
 * checkFastIdentPossibility calls it first, so that exception leaves checkFastIdentPossibility
 * unchanged. The bind request uses BindResultMapper and BindResultSuspend, and its failure does
 * not fail the whole call.
 */
package api2

import app.api2.BaseApiImpl
import app.api2.SessionProvider
import app.httpdata.HttpDataStorage
import app.verification3.BindResult
import app.verification3.CpsInfo
import app.verification3.IdentInfo
import app.verification3.IdentOrderState
import app.verification3.RuUserInfo
import error401handler.api.Error401Handler
import com.work.networkext.exceptions.BaseNetworkException
import com.work.ruapicpsv.model.CpsUserNotFoundException
import kotlin.coroutines.cancellation.CancellationException
import quatelix.UserInfoApi
import galvenor.config.GalvenorInAppApi.GalvenorConfig

class FastIdentificationApiImpl(
    provider: SessionProvider,
    error401Handler: Error401Handler,
    httpDataStorage: HttpDataStorage,
    config: GalvenorConfig,
    retrofitApi: UserInfoApi
) : BaseApiImpl(
    httpDataStorage, provider, error401Handler
) {
    val config: GalvenorConfig
    val retrofitApi: UserInfoApi

    init {
        this.config = config
        this.retrofitApi = retrofitApi
    }

    /**
     * Example: stateIdent PROCESSING with a bind request that throws gives a CpsInfo with a null
     * bind result, while stateIdent ERROR sends no bind request at all.
     */
    @Throws(CpsUserNotFoundException::class)
    suspend fun checkFastIdentPossibility(provider: String): CpsInfo {
        val status = requestFastIdentStatus(provider)
        var bindResult: BindResult? = null

        // A bind result is requested only for an order in processing or with no state yet. An order
        // in ERROR keeps bindResult null.
        when (status.stateIdent) {
            IdentOrderState.NONE, IdentOrderState.PROCESSING ->
                try {
                    // Any failure of the bind request other than cancellation is swallowed, so the
                    // status is still returned, with a null bind result.
                    bindResult = makeRequestNotAuth(BindResultMapper(this), BindResultSuspend(this, provider))
                } catch (e: CancellationException) {
                    // Cancellation is caught before Throwable and rethrown, so a cancelled
                    // coroutine stops instead of going on with a null bind result.
                    throw e
                } catch (e: Throwable) {
                    // a failed bind request leaves bindResult empty
                }
            IdentOrderState.ERROR -> {}
        }

        // Lock, binding, ident and phone-approve states plus the bind result form IdentInfo, and
        // the patronymic, phone, birth date and creation time are copied straight from the status.
        return CpsInfo(
            IdentInfo(
                status.stateLock,
                status.stateBinding,
                status.stateIdent,
                bindResult,
                status.statePhoneApprove
            ),
            status.paternal,
            status.phone,
            status.birthDate,
            status.createdAt
        )
    }

    suspend fun requestFastIdentStatus(provider: String): RuUserInfo {
        try {
            return makeRequestNotAuth(UserInfoMapper(this), RuUserInfoPartSuspend(this, provider))
        } catch (e: BaseNetworkException) {
            // The comparison ignores case, so "not_found" maps too; any other code string falls
            // through and rethrows the original exception.
            if (e.codeString.equals("NOT_FOUND", ignoreCase = true)) {
                val msg = e.msg
                val code = e.code
                val body = e.body
                val errorBody = e.errorBody
                // The new exception carries the code, code string, message, error body and body of
                // the caught one, so callers keep all its details.
                throw CpsUserNotFoundException(
                    code,
                    e.codeString,
                    msg,
                    errorBody,
                    body
                )
            }
            throw e
        }
    }
}
