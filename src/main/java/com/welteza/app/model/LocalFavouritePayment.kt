/*
 * Holds the favourite deposit and withdrawal payments with their usage counts, and derives ids
 * that are null below the threshold.
 */
package com.welteza.app.model

import java.io.Serializable

data class LocalFavouritePayment(
    val depositPayment: Payment?,
    val withdrawalPayment: Payment?,
) : Serializable {

    // Only payments used at least 3 times expose their id
    val depositPaymentId: String? = depositPayment
        ?.takeIf { it.count >= 3 }
        ?.id

    /**
     * Same threshold as deposit: a count of 2 gives null and a count of 3 gives the id.
     */
    val withdrawalPaymentId: String? = withdrawalPayment
        ?.takeIf { it.count >= 3 }
        ?.id

    data class Payment(
        val id: String,
        val count: Int,
    ) : Serializable
}
