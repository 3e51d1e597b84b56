/*
 * Abstract base that gives subclasses the same error fields as BaseResponse, flat err_code and
 * err_desc plus a nested error object, but no data payload; Gson also fills these inherited
 * fields.
 */
package api.dto

import com.google.gson.annotations.SerializedName

abstract class ErrorResponse {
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

    class ErrorDetails {
        @SerializedName("err_code")
        val errCode: Int? = null

        @SerializedName("err_desc")
        val errDesc: String? = null

    }

}
