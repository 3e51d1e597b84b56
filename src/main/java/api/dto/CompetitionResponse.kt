/*
 * Gson model for a competition entry; the short JSON keys n, com, ccc and cm are mapped onto
 * readable property names.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class CompetitionResponse {
    @SerializedName("rid")
    val rid: String? = null

    @SerializedName("id")
    val id: String? = null

    @SerializedName("n")
    val name: String? = null

    @SerializedName("com")
    val competition: String? = null

    @SerializedName("ccc")
    val countryCode: String? = null

    @SerializedName("cm")
    val comment: String? = null

}
