/*
 * Gson body pairing the platform with a birthdate string.
 */
package network.dto

import com.google.gson.annotations.SerializedName

class BirthDateRequest(
    @SerializedName("platform") private val platform: String,
    @SerializedName("birthdate") private val dateOfBirth: String
)
