/*
 * Generic Gson envelope: the payload of type T comes from data, and error information may arrive
 * either flat at top level or nested under error.
 */
package api.dto

import com.google.gson.annotations.SerializedName

open class BaseResponse<T> {
    @SerializedName("data")
    val data: T? = null

    @SerializedName("error")
    val error: ErrorDetails? = null

    @SerializedName("err_code")
    val errCode: Int? = null

    @SerializedName("originalCode")
    val originalCode: String? = null

    @SerializedName("err_desc")
    val errDesc: String? = null

    @SerializedName("originalDesc")
    val originalDesc: String? = null

    /**
     * Nested form of the same err_code and err_desc pair.
     */
    class ErrorDetails {
        @SerializedName("err_code")
        val errCode: Int? = null

        @SerializedName("err_desc")
        val errDesc: String? = null

    }

}
