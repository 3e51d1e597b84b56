package mapping

import app.mapper.PromoCodeMapper

/** The bet mapper that the DI builds over the promo code mapper; nothing calls a member of it yet. */
class BetMapper(val promoCodeFactory: PromoCodeMapper)
