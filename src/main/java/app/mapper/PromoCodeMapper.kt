/*
 * Contract building a PromoCode from its string and an optional solution.
 */
package app.mapper

import com.welteza.app.model.PromoCode
import app.model2.FriendlyPromoCode

interface PromoCodeMapper {
    fun mapPromoCode(promoCode: String, solution: FriendlyPromoCode?): PromoCode
}
