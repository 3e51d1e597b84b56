/*
 * Turns the coupon into a MatchChain that holds each distinct match once, in first-occurrence
 * order.
 */
package com.welteza.app.model

fun Coupon.toMatchChain() = MatchChain(buildList {
    items.forEach { couponItem ->
        if (find { it.matchId == couponItem.match.id } == null) {
            add(MatchChain.Item(couponItem.match.id, couponItem.match.sport.id))
        }
    }
})
