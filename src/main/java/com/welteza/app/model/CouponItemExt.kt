package com.welteza.app.model

import api3.ToRemove
import model.MatchType

/** What the basket needs to take this item out: the same stake payload it was added with. */
fun CouponItem.asToRemove(): ToRemove = ToRemove(
    value = stake.marketData,
    isLive = match.type == MatchType.LIVE,
    valueBd = stake.coefficient.valueBigDecimal,
    marketData = stake.apid,
)
