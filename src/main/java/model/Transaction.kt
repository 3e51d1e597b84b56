package model

import app.network.parsing.BigDecimalSerializer
import java.io.Serializable
import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as KSerializable

/**
 * Транзакция/начисление/списание в кошелке
 */
@KSerializable
@SerialName("com.work.api.model.Transaction")
data class Transaction(
    val id: String,
    val name: String,
    val date: Long,
    @KSerializable(with = BigDecimalSerializer::class) val amount: BigDecimal,
    val action: TransactionAction,
    val cancel: TransactionCancel?,
    val isBonus: Boolean,
    val confirm: String?,
    val isSpecial: Boolean,
    val isDeposit: Boolean,
    val isFinished: Boolean,
    val status: TransactionStatus? = null,
) : Serializable {
    /** A transaction given back (the server's isBack/l2l), which [cancel] marks. */
    val isCancelled: Boolean get() = cancel != null

    /** No withdrawal status is asked for it: a deposit, or a transaction that is finished. */
    val isHidden: Boolean get() = isDeposit || isFinished

    /** What a tap on a transaction that isn't finished does; it follows the status. */
    enum class Type { PROCESSING, PENDING, AWAITING_CONFIRMATION, ACTIONS }

    val type: Type?
        get() = when (status) {
            TransactionStatus.Created -> Type.PROCESSING
            TransactionStatus.Accepted -> Type.PENDING
            TransactionStatus.Approved -> Type.AWAITING_CONFIRMATION
            TransactionStatus.Unverified -> Type.ACTIONS
            null -> null
        }

    /**
     * Returns a new Transaction with only action and confirm changed. Arguments are positional, so
     * reordering the four Boolean fields would silently swap them while still compiling.
     */
    fun withActionAndConfirm(
        action: TransactionAction,
        confirm: String?
    ) =
        Transaction(
            id,
            name,
            date,
            amount,
            action,
            cancel,
            isBonus,
            confirm,
            isSpecial,
            isDeposit,
            isFinished,
            status
        )
}
