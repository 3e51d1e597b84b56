package model

import java.io.Serializable

/**
 * Обещание кэшаута
 * @param id - ИД
 * @param amount - сумма кэшаута
 */
data class CashOutIntent(
    val id: Long,
    val amount: String,
) : Serializable
