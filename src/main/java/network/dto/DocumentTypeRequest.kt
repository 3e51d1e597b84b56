/*
 * Gson body sending a document type string and the platform.
 */
package network.dto

import com.google.gson.annotations.SerializedName

class DocumentTypeRequest(
    @SerializedName("type") private val type: String,
    @SerializedName("platform") private val platform: String
)
