/*
 * Gson model for a data array of numeric ids read as Long values.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class IdListResponse {
    @SerializedName("data")
    val data: List<Long>? = null

}
