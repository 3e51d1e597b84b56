/*
 * Gives direct access to the selected item of the coupon's ordinar part, which may be null.
 */
package com.welteza.app.model

val CouponWrapper.selected: CouponItem?
get() = coupon.ordinar.selected
