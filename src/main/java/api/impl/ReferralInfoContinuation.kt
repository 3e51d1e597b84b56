package api.impl

import app.api.request.OptionalIdSessionRequest
import app.obvabex.requireData
import app.network.parsing.isTruthy
import app.network.parsing.toMillis
import model.ReferralInfo

internal class ReferralInfoContinuation(
    private val impl: ReferralsApiImpl,
) : IfApiContinuation<ReferralInfo> {
    override suspend fun invoke(request: app.api.request.OptionalIdSessionRequest, idsArgument: String): ReferralInfo {
        val response = impl.referralsRetrofitApi.getReferralPercentage(request, idsArgument)
        // Missing text or status fields fall back to "" and the result of isTruthy.
        val info = response.requireData()

        return ReferralInfo(
            text = info.bonusText.orEmpty(),
            isActive = info.bonusStatus.isTruthy(),
            depositBonuses = info.depositBonuses?.map {
                ReferralInfo.DepositBonusEntry(
                    date = it.timestamp.toMillis(),
                    description = it.bonusText.orEmpty(),
                )
            }.orEmpty(),
        )
    }
}
