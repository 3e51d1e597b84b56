package com.welteza.app.model

import api3.ToRemove

import domain.toApiValue

/**
 * The match id is taken from the stake's coefficient, not from match.
 */
fun CouponItem.asToRemove(): ToRemove = ToRemove(
    stake.coeff.matchId,
    match.type.toApiValue(),
    stake.coeff.id,
    stake.marketData,
)
