/*
 * Builds a JSON body that holds only the platform string, under its annotated key.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class PlatformRequest(
    @field:SerializedName("platforma") private val platform: String
)
