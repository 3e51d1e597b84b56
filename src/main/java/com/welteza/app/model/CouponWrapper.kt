/*
 * Wraps a coupon together with pending additions keyed by stake apid, item ids pending deletion
 * and stake apids in progress. From these it derives the visible item count and the
 * CouponItemState for a given stake.
 */
package com.welteza.app.model

import model.Coefficient
import model.Match
import model.Stake

import java.io.Serializable

data class CouponWrapper(
    val coupon: Coupon,
    val addingItems: Map<String, CouponItem>,
    val deletingItems: Set<String>,
    val progressItems: Set<String>,
    val expressCoefficientWithBonus: Coefficient
) : Serializable {
    /**
     * Counts pending additions plus coupon items not pending deletion; for example, 2 additions
     * and 3 items with 1 being deleted gives 4.
     */
    val size: Int = addingItems.size + coupon.items.filter { !deletingItems.contains(it.id) }.size
    val hasAddingOrDeleting: Boolean = addingItems.isNotEmpty() || deletingItems.isNotEmpty()

    /**
     * Checks the coupon first, so a stake already in it gives Deleting or Added even if it also
     * appears in addingItems. Pending additions come next, and NotAdded is the fallback.
     */
    fun createCouponItemState(stake: Stake, match: Match): CouponItemState {
        val stakeApid = stake.apid
        coupon.items.firstOrNull { it.stake.apid == stakeApid }
            ?.let { couponItem ->
                return if (deletingItems.contains(couponItem.id)) {
                    CouponItemState.Deleting(progressItems.contains(stakeApid), couponItem)
                }
                else {
                    CouponItemState.Added(progressItems.contains(stakeApid), couponItem)
                }
            }
        // An Adding state built here always has inProgress false, whatever progressItems holds.
        addingItems[stakeApid]
            ?.let { addingItem ->
                return CouponItemState.Adding(item = addingItem, stakeApid = stakeApid)
            }
        return CouponItemState.NotAdded(progressItems.contains(stakeApid), stake, match)

    }
}
