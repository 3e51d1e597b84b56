/*
 * Holds optional navigation commands for stake, deposit and withdrawal problems, and picks one of
 * them from a payment direction.
 */
package com.welteza.app.model

import com.welteza.app.model.navCmd.NavCmd
import model.PaymentDirection

data class UserProblemsBundle(
    val problemStakeNavCmd: NavCmd? = null,
    val problemDepositNavCmd: NavCmd? = null,
    val problemWithdrawalNavCmd: NavCmd? = null
) {
    /**
     * Returns null when no command was set for that direction.
     */
    fun problemPaymentProcessNavCmd(paymentDirection: PaymentDirection): NavCmd? {
        return when (paymentDirection) {
            PaymentDirection.DEPOSIT -> problemDepositNavCmd
            PaymentDirection.WITHDRAWAL -> problemWithdrawalNavCmd
        }
    }
}
