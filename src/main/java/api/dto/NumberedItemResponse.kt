/*
 * Gson model mapping the keys i, n and o to index, name and offset.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class NumberedItemResponse {
    @SerializedName("i")
    val index: Int? = null

    @SerializedName("n")
    val name: String? = null

    @SerializedName("o")
    val offset: Int? = null

}
