/*
 * Gson model of an order reply, where data carries the order id and error carries a code, desk
 * text and a list of strings; every field is nullable and stays null when its key is absent.
 */
package model.order

import com.google.gson.annotations.SerializedName

class OrderResponse {

    @SerializedName("error")
    val error: ErrorInfo? = null

    @SerializedName("data")
    val data: OrderData? = null

    class OrderData {
        @SerializedName("orderId")
        val orderId: String? = null
    }

    class ErrorInfo {
        @SerializedName("code")
        val code: Int? = null

        @SerializedName("desk")
        val desk: String? = null

        @SerializedName("data")
        val data: List<String>? = null
    }
}
