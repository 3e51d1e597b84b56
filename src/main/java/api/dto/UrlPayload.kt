/*
 * Holds the same single url field as LinkPayload but is a separate type that Gson reads, so
 * changing one does not change the other.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class UrlPayload {

    @SerializedName("url")
    var url: String? = null
        private set
}
