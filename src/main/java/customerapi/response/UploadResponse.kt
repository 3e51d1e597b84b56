package customerapi.response

import com.google.gson.annotations.SerializedName

/** Where an uploaded file can be fetched. */
class UploadResponse(
    @SerializedName("url")
    val url: String?,
)
