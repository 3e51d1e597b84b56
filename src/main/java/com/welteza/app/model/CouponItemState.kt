/*
 * Models where one stake stands relative to the coupon: being added, not added, already added, or
 * being deleted. Each state carries an in-progress flag and is serializable.
 */
package com.welteza.app.model

import model.Match
import model.Stake

import java.io.Serializable

sealed class CouponItemState : Serializable {
    /**
     * Each subclass supplies this flag, and only Adding gives it a default of false.
     */
    abstract val inProgress: Boolean

    /**
     * Додається
     */
    data class Adding(
        override val inProgress: Boolean = false,
        val item: CouponItem,
        val stakeApid: String
    ) : CouponItemState()

    /**
     * Не додається і не існує в купоні
     */
    data class NotAdded(
        override val inProgress: Boolean,
        val stake: Stake,
        val match: Match
    ) : CouponItemState()

    /**
     * Вже додано і не видаляється
     */
    data class Added(
        override val inProgress: Boolean,
        val item: CouponItem
    ) : CouponItemState()

    /**
     * Видаляється
     */
    data class Deleting(
        override val inProgress: Boolean,
        val item: CouponItem
    ) : CouponItemState()
}
