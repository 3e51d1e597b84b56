/*
 * Gson model mapping the short keys id, n and c to id, name and count.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class IdNameCountResponse {
    @SerializedName("id")
    val id: Int? = null

    @SerializedName("n")
    val name: String? = null

    @SerializedName("c")
    val count: Int? = null

}
