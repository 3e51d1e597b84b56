/*
 * Gson model of a server reply; every field is nullable and takes its value from the JSON key
 * named in its @SerializedName.
 */
package api.response2

import com.google.gson.annotations.SerializedName

open class ApiResponse {
    
    /**
     * Gson writes these fields by reflection despite val and null initializers, so a field stays
     * null only when its key is absent.
     */
    @SerializedName("debounce")
    val debounce: DebounceInfo? = null
    
    @SerializedName("success")
    val success: String? = null
    
    @SerializedName("balance")
    private val balance: String? = null

    /** The server's error code, when it refused the request. */
    @SerializedName("error")
    val error: String? = null

    @SerializedName("error_message")
    val errorMessage: String? = null
    
    class DebounceInfo {
        @SerializedName("email")
        private val email: String? = null
        
        @SerializedName("code")
        val code: String? = null
        
        @SerializedName("result")
        private val result: String? = null
    }
}
