/*
 * Gson request body that carries only a bundle id, under the key bundle_id.
 */
package app.request

import com.google.gson.annotations.SerializedName

class BundleRequest(
    @SerializedName("bundle_id") val bundleId: String,
)
