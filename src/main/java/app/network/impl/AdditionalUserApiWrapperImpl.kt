/*
 * Gathers a user's CPS and SBA info into one UserAdditionalInfo, stamped with the time after both
 * calls finished. CPS info comes first from the login API; a missing CPS user becomes a re-prepare
 * exception, and any CPS failure stops the whole call. SBA info then comes from the user API
 * unless the bonus is blocked. SBA failures are logged and replaced by null or by the user's
 * stored SBA info, depending on the overload.
 */
package app.network.impl

import app.config.ApiSettings
import app.contract.AppLogger
import app.mapper.SbaInfoMapper
import app.network.AdditionalUserApiWrapper
import app.network.impl.AdditionalApiProvider as ApiScope
import app.util.nullIfEmpty
import app.verification3.CpsInfo
import com.welteza.app.model.RePrepareExceptionBundle
import com.welteza.app.model.SbaInfo
import com.welteza.app.model.User
import com.welteza.app.model.UserAdditionalInfo
import com.welteza.app.model.exception.toNeedRePrepareException
import com.work.ruapicpsv.model.CpsUserNotFoundException
import kotlin.coroutines.cancellation.CancellationException

class AdditionalUserApiWrapperImpl(
    private val logger: AppLogger,
    private val apiScope: ApiScope,
    private val sbaMapper: SbaInfoMapper,
    private val remoteSettingsGetter: ApiSettings
) : AdditionalUserApiWrapper {
    /**
     * userId serves both as the CPS source and as the SBA user id.
     */
    override suspend fun getUserAdditionalInfo(
        cpsUserId: String,
        userId: String,
        forceReload: Boolean
    ): UserAdditionalInfo {
        val cpsInfo = getCpsInfo(
            cpsSource = userId,
            cpsUserId = cpsUserId
        )

        // Any SBA failure is logged and the result carries null sbaInfo. Cancellation is rethrown.
        val sbaInfo = try {
            getSbaInfo(userId, forceReload)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            logger.logWithTag(e, "USER_MANIPULATION_DEBUG_TAG")
            null
        }

        val requestTimeMilliseconds = System.currentTimeMillis()
        return UserAdditionalInfo(
            cpsInfo = cpsInfo,
            sbaInfo = sbaInfo,
            timestamp = requestTimeMilliseconds,
        )
    }

    /**
     * Reads the identifiers from the user's info: session is the CPS source and the SBA id, email
     * is the CPS user id, and isSbaBlocked is passed as forceReload.
     */
    override suspend fun getUserAdditionalInfo(user: User): UserAdditionalInfo {
        val cpsInfo = getCpsInfo(
            cpsSource = user.info.session,
            cpsUserId = user.info.email
        )

        val sbaInfo = try {
            getSbaInfo(user.info.session, user.info.isSbaBlocked)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            logger.logWithTag(e, "USER_MANIPULATION_DEBUG_TAG")

            // Falls back to the previously stored SBA info, so a failed refresh keeps the old
            // value.
            user.additionalInfo.sbaInfo
        }

        val requestTimeMilliseconds = System.currentTimeMillis()
        return UserAdditionalInfo(
            cpsInfo = cpsInfo,
            sbaInfo = sbaInfo,
            timestamp = requestTimeMilliseconds
        )
    }

    /**
     * Only CpsUserNotFoundException is converted, carrying cpsUserId (null when empty) and the
     * source; any other exception reaches the caller unchanged.
     */
    suspend fun getCpsInfo(cpsUserId: String, cpsSource: String): CpsInfo {
        val cpsApiProvider = apiScope.loginApi.provide()
        try {
            return cpsApiProvider.logger.checkFastIdentPossibility(cpsSource)
        } catch (e: CpsUserNotFoundException) {

            throw e.toNeedRePrepareException(
                RePrepareExceptionBundle(cpsUserId.nullIfEmpty(), cpsSource)
            )
        }
    }

    suspend fun getSbaInfo(
        userId: String,
        forceReload: Boolean
    ): SbaInfo? {
        // When the SBA bonus is blocked, no network call is made and null is returned. forceReload is
        // passed to the block check as its ignore flag.
        if (remoteSettingsGetter.localeConfig.additionalInfoSettings.sbaSettings.isBonusBlocked(forceReload)) {
            return null
        }
        val api = apiScope.userApi.provide()
        // Cashback and levels are fetched one after the other; a failure in either throws before
        // mapping, and both overloads catch it.
        val cashback = api.fetchCashBackInfo(userId)
        val levels = api.fetchLevels(userId)
        return sbaMapper.mapSbaInfo(cashback, levels)
    }

}
