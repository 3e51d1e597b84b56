/*
 * Gson model with three message counters read from readed, notread and waiting.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class MessageCounts {
    @SerializedName("readed")
    val readed: Int? = null

    @SerializedName("notread")
    val notread: Int? = null

    @SerializedName("waiting")
    val waiting: Int? = null

}
