/*
 * Extends the BaseResponse envelope with an ids list and a details list of OddDetail, each holding
 * one odd string.
 */
package api.dto

import com.google.gson.annotations.SerializedName
import java.util.LinkedList

class DetailedDataResponse<T> : BaseResponse<T>() {

    @SerializedName("ids")
    val ids: List<String>? = null

    @SerializedName("details")
    val details: LinkedList<OddDetail>? = null

    class OddDetail {
        @SerializedName("odd")
        val odd: String? = null

    }

}
