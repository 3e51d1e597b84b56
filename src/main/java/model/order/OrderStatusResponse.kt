package model.order

import com.google.gson.annotations.SerializedName

/**
 * Gson model of an order-status reply: data gives the id, a numeric actionStatus and a list of
 * rejection reasons, while error gives a code and desk text, and every field defaults to null.
 */
class OrderStatusResponse {
    @SerializedName("data")
    val data: OrderStatusData? = null

    @SerializedName("error")
    val error: ErrorDetail? = null

    class OrderStatusData {
        @SerializedName("id")
        val id: String? = null

        /**
         * Kept as a raw Int; no meaning is assigned to its values here.
         */
        @SerializedName("actionStatus")
        val actionStatus: Int? = null

        @SerializedName("rejectionReason")
        val rejectionReason: List<RejectionReason>? = null
    }

    class RejectionReason {
        /**
         * Private with no getter, so Gson can fill it but other code can only read text.
         */
        @SerializedName("code")
        private val code: String? = null

        @SerializedName("text")
        val text: String? = null
    }


    class ErrorDetail {
        @SerializedName("code")
        val code: Int? = null

        @SerializedName("desk")
        val desk: String? = null
    }
}
