/*
 * Fetches bonus information through the Retrofit API held by BonusInfoApiImpl and turns it into a
 * BonusInfoResult tagged with the bonus type fixed at construction.
 */
package api.impl

import app.api.request.BonusLangRequest
import app.obvabex.requireData
import app.network.parsing.requireNotBlank
import model.BonusInfoResult

internal class BonusInfoContinuation(
    private val bonusInfoApiImpl: BonusInfoApiImpl,
    private val bonusType: Int,
) : suspend (BonusLangRequest, String) -> BonusInfoResult {
    override suspend fun invoke(request: BonusLangRequest, useridfortest: String): BonusInfoResult {
        val bonusInfo =
            bonusInfoApiImpl.bonusInfoRetrofitApi.fetchBonusInfo(request, useridfortest).requireData()
        val rulesUrl = bonusInfo.rulesPdf
        // Only the HTML rules go through requireNotBlank, labelled rules_html; the PDF link is
        // passed on as received.
        val rulesHtml = bonusInfo.rulesHtml.requireNotBlank("rules_html")
        return BonusInfoResult(bonusType, rulesUrl, rulesHtml)
    }
}
