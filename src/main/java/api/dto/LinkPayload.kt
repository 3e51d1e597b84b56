/*
 * Holds one url text that Gson reads; it is null if the key is absent.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class LinkPayload {

    @SerializedName("url")
    var url: String? = null
        private set
}
