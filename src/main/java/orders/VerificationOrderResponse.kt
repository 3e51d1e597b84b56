package orders

import com.google.gson.annotations.SerializedName

/** A verification order as the server answers it; each field may be missing. */
class VerificationOrderResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("reason") val reason: String?,
)
