/*
 * Singleton error for an add-to-coupon call that succeeded but left the bet out.
 */
package com.welteza.app.model.exception

object AddToCouponFailedException : Exception(
    "Adding a bet to the coupon: the response is 200 OK (HTTP level)" +
            " and errorCode = 0 (Response body level)," +
            " but the basket does not contain the desired bet"
)
