package model

import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

/**
 * Present on a transaction that can still be cancelled; null otherwise.
 */
@KSerializable
class TransactionCancel : Serializable
