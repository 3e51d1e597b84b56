/*
 * Gson request body that names a gif id together with a bundle id.
 */
package app.request

import com.google.gson.annotations.SerializedName

class GifRequest(
    @SerializedName("gif_id") val gifId: String,
    @SerializedName("bundle_id") val bundleId: String,
)
