/*
 * Gson body of platform, first and last name and patronymic, which goes out as paternalName, plus
 * a nested document.
 */
package network.dto

import com.google.gson.annotations.SerializedName

class PersonRequest(
    @SerializedName("platform") private val platform: String,
    @SerializedName("firstName") private val firstName: String,
    @SerializedName("lastName") private val lastName: String,
    @SerializedName("paternalName") private val patronymic: String,
    @SerializedName("document") private val document: PersonDocument
) {

    /**
     * Written as a nested JSON object under the document key with type, number and series strings.
     */
    class PersonDocument(
        @SerializedName("type") private val type: String,
        @SerializedName("number") private val number: String,
        @SerializedName("series") private val series: String
    )

}
