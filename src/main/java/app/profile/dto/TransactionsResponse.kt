/*
 * Gson model of a transaction list, in which each item carries a state plus inoutId and requestId,
 * all nullable strings.
 */
package app.profile.dto

import api.response2.ApiResponse
import com.google.gson.annotations.SerializedName

class TransactionsResponse : ApiResponse() {
    /**
     * Null rather than empty when the key is missing, so check it before iterating.
     */
    @SerializedName("transactions")
    val transactions: List<TransactionItem>? = null

    class TransactionItem {
        @SerializedName("state")
        val state: String? = null

        @SerializedName("inoutId")
        val inoutId: String? = null

        @SerializedName("requestId")
        val requestId: String? = null
    }
}
