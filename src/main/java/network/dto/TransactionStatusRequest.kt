/*
 * Gson body sending the platform and the transaction ID strings as a JSON array.
 */
package network.dto

import com.google.gson.annotations.SerializedName

class TransactionStatusRequest(
    @SerializedName("platform") private val platform: String,
    @SerializedName("transactionIds") private val transactionIds: List<String>
)
