/*
 * Builds a PromoCode from the given string and an optional FriendlyPromoCode; when that is null,
 * it uses zero tries and an empty code.
 */
package app.galrarex

import com.welteza.app.model.PromoCode
import app.mapper.PromoCodeMapper
import app.model2.FriendlyPromoCode

class PromoCodeFactory : PromoCodeMapper {
    override fun mapPromoCode(
        originalPromoCode: String,
        friendlyPromoCode: FriendlyPromoCode?
    ): PromoCode {
        val reward = friendlyPromoCode?.tries ?: 0
        val code = friendlyPromoCode?.code ?: ""
        return PromoCode(reward, originalPromoCode, code)
    }
}
