/*
 * Holds the starting amount, the optional payment id and the direction for a payments screen, as
 * one Serializable value. Equality, hashing and toString are written by hand over all three
 * fields.
 */
package com.welteza.app.model

import java.io.Serializable
import model.PaymentDirection

class PaymentsScreenBundle(
    val initAmount: String,
    val initPaymentId: String?,
    val paymentDirection: PaymentDirection
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentsScreenBundle) return false

        if (initAmount != other.initAmount) return false
        if (initPaymentId != other.initPaymentId) return false
        return paymentDirection == other.paymentDirection
    }

    override fun hashCode(): Int {
        var result = initAmount.hashCode()
        // A null initPaymentId adds 0 here. With no id, the hash is 961 * initAmount.hashCode() +
        // paymentDirection.hashCode(), wrapping on Int overflow.
        result = 31 * result + (initPaymentId?.hashCode() ?: 0)
        result = 31 * result + paymentDirection.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaymentsScreenBundle(initAmount=$initAmount, initPaymentId=$initPaymentId, paymentDirection=$paymentDirection)"
    }
}
