/*
 * Bundles a user's serializable info, balance, bonuses and extra data, and computes the email
 * status and total bonus balance once, at construction.
 */
package com.welteza.app.model

import app.network.parsing.BigDecimalSerializer
import kotlinx.serialization.Serializable
import model.Balance
import model.UserInfo
import java.math.BigDecimal

@Serializable
data class User(
    val info: UserInfo,
    val balance: Balance,
    val bonuses: List<Bonus>,
    val additionalInfo: UserAdditionalInfo,
) : java.io.Serializable {

    /**
     * A blank email yields NOT_SPECIFIED even when the approved flag is set.
     */
    val emailStatus: EmailStatus = if (info.email.isBlank()) {
        EmailStatus.NOT_SPECIFIED
    } else if (info.isEmailApproved) {
        EmailStatus.APPROVED
    } else {
        EmailStatus.NOT_APPROVED
    }

    @Serializable(with = BigDecimalSerializer::class)
    val bonusBalance: BigDecimal = bonuses.fold(BigDecimal.valueOf(0)) { acc, bonus -> acc + bonus.value }
}
