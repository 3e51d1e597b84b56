/*
 * Builds a BonusLangRequest from the bonus type fixed at construction plus the provider code and
 * base URL, both read from BonusInfoApiImpl on each call.
 */
package api.impl

import app.api.request.BonusLangRequest

internal class BonusInfoRequestFactory(
    private val bonusType: Int,
    private val bonusInfoApiImpl: BonusInfoApiImpl,
) : (String) -> BonusLangRequest {
    override fun invoke(lang: String): BonusLangRequest {
        return BonusLangRequest(
            bonusType, bonusInfoApiImpl.getProviderCode(), bonusInfoApiImpl.baseUrl,
        )
    }
}
