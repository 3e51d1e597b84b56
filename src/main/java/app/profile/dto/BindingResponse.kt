package app.profile.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so each one must be null-checked before use. Not an ApiResponse: its
 * "error" key holds the list of binding errors, which ApiResponse's "error" string would clash with.
 */
class BindingResponse {
    @SerializedName("stateBinding")
    private var bindingState: String? = null

    @SerializedName("error")
    val errors: List<ErrorItem>? = null

    @SerializedName("method")
    val method: String? = null

    class ErrorItem {
        @SerializedName("reason")
        val reason: String? = null

        @SerializedName("source")
        val source: String? = null

        @SerializedName("duplicateCustomer")
        val duplicateCustomer: String? = null
    }
}
