package app.profile.dto

import oc.b_2

/**
 * Every field defaults to null, so each one must be null-checked before use. Not an ApiResponse: its
 * "error" key holds the list of binding errors, which ApiResponse's "error" string would clash with.
 */
class BindingResponse {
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
