/*
 * Gson model reading the summ key as a string into summ.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class SummaryResponse {
    @SerializedName("summ")
    val summ: String? = null
}
