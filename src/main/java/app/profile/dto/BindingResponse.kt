package app.profile.dto

import api.response2.ApiResponse
import oc.b_2

/**
 * Every field defaults to null, so each one must be null-checked before use.
 */
class BindingResponse : ApiResponse() {
    @b_2("stateBinding")
    private var bindingState: String? = null

    @b_2("error")
    val errors: List<ErrorItem>? = null

    @b_2("method")
    val method: String? = null

    class ErrorItem {
        @b_2("reason")
        val reason: String? = null

        @b_2("source")
        val source: String? = null

        @b_2("duplicateCustomer")
        val duplicateCustomer: String? = null
    }
}
