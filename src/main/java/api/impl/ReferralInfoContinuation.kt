/*
 * Fetches the referral percentage data and maps it into a ReferralInfo. requireData demands a data
 * payload, and missing text fields become empty strings.
 */
package api.impl

import app.api.request.OptionalIdSessionRequest
import app.obvabex.requireData
import app.network.parsing.isTruthy
import app.network.parsing.toMillis
import model.ReferralInfo

internal class ReferralInfoContinuation(
    private val impl: ReferralsApiImpl,
) : suspend (OptionalIdSessionRequest, String) -> ReferralInfo {
    override suspend fun invoke(request: app.api.request.OptionalIdSessionRequest, idsArgument: String): ReferralInfo {
        val response = impl.referralsRetrofitApi.getReferralPercentage(request, idsArgument)
        val info = response.requireData()

        return ReferralInfo(
            bonusText = info.bonusText.orEmpty(),
            activated = info.bonusStatus.isTruthy(),
            depositBonuses = info.depositBonuses?.map {
                ReferralInfo.DepositBonus(
                    bonusDate = it.timestamp.toMillis(),
                    bonusText = it.bonusText.orEmpty(),
                )
            }.orEmpty(),
        )
    }
}
