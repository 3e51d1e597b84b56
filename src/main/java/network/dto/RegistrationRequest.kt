/*
 * Gson body of email, platform, birthdate and accepted versions; offerVersion and agreementVersion
 * go out as offerAcceptedVersion and pdAgreementAcceptedVersion.
 */
package network.dto

import com.google.gson.annotations.SerializedName

class RegistrationRequest(
    @SerializedName("email") private val email: String,
    @SerializedName("platform") private val platform: String,
    @SerializedName("birthdate") private val birthdate: String,
    @SerializedName("offerAcceptedVersion") private val offerVersion: String,
    @SerializedName("pdAgreementAcceptedVersion") private val agreementVersion: String
)
