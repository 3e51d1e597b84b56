/*
 * Derives the display flags of a stake button from the stake, its match, canLansaVo and the coupon
 * item state. All flags are fixed once in init, so a fresh instance is needed whenever the coupon
 * state or match status changes. Equality and hashing cover only the four constructor values,
 * since the flags follow from them.
 */
package com.welteza.app.model

import java.io.Serializable

import model.Match
import model.MatchStatus
import model.Stake

class StakeModel(
    val stake: Stake,
    val match: Match,
    val canLansaVo: Boolean,
    val couponItemState: CouponItemState,
) : Serializable {

    /**
     * Taken from the state object, so an in-progress state disables the button in the NotAdded and
     * Added branches below.
     */
    val progress: Boolean = couponItemState.inProgress

    val enabled: Boolean
    val selected: Boolean
    val clickable: Boolean

    init {
        when (couponItemState) {
            is CouponItemState.NotAdded -> {
                // Enabled only for a NORMAL match with no work in progress; it stays clickable
                // even when disabled.
                enabled = (match.status == MatchStatus.NORMAL) && !progress
                selected = false
                clickable = true
            }
            is CouponItemState.Adding -> {
                // While adding, the stake shows as selected but cannot be enabled or pressed.
                enabled = false
                selected = true
                clickable = false
            }
            is CouponItemState.Added -> {
                // Same rule as NotAdded, but shown as selected.
                enabled = (match.status == MatchStatus.NORMAL) && !progress
                selected = true
                clickable = true
            }
            is CouponItemState.Deleting -> {
                // While deleting, the stake is shown unselected and locked against clicks.
                enabled = false
                selected = false
                clickable = false
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StakeModel) return false

        if (stake != other.stake) return false
        if (match != other.match) return false
        if (canLansaVo != other.canLansaVo) return false
        if (couponItemState != other.couponItemState) return false

        return true
    }

    override fun hashCode(): Int {
        var result = stake.hashCode()
        result = 31 * result + match.hashCode()
        result = 31 * result + (if (canLansaVo) 1 else 0)
        result = 31 * result + couponItemState.hashCode()
        return result
    }

    override fun toString(): String {
        return "StakeModel(stake=$stake, match=$match, canLansaVo=$canLansaVo, couponItemState=$couponItemState)"
    }
}
