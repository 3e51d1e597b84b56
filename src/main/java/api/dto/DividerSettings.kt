/*
 * Holds two text settings, divider and co_real, which Gson reads and leaves null when absent.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class DividerSettings {

    @SerializedName("divider")
    var divider: String? = null
        private set

    @SerializedName("co_real")
    var coReal: String? = null
        private set
}
