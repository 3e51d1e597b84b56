package model

import kotlinx.serialization.Serializable

/**
 * What the wallet offers for a transaction; NOTHING when no action is open.
 */
@Serializable
enum class TransactionAction { NOTHING }
