package app.profile.dto

import api.response2.ApiResponse
import oc.b_2

class TransactionsResponse : ApiResponse() {
    @b_2("transactions")
    val transactions: List<TransactionItem>? = null

    /**
     * Each item field may be null independently of the others.
     */
    class TransactionItem {
        @b_2("state")
        val state: String? = null

        @b_2("inoutId")
        val inoutId: String? = null

        @b_2("requestId")
        val requestId: String? = null
    }
}
