/*
 * Gson model holding the single string read from the JSON key assigned.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class AssignedResponse {
    @SerializedName("assigned")
    val assigned: String? = null

}
