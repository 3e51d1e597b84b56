/*
 * Gson body with inn and snils values, customer, first and last name, patronymic, birthdate,
 * passport series and number, a public-official flag and the platform.
 */
package network.dto

import com.google.gson.annotations.SerializedName

/**
 * Only the SerializedName values reach the JSON, so patronymic goes out as paternalName and
 * dateOfBirth as birthdate; renaming properties leaves the JSON unchanged.
 */
class CustomerDataRequest(
    @SerializedName("inn") private val inn: String,
    @SerializedName("snils") private val snils: String,
    @SerializedName("customer") private val customer: String,
    @SerializedName("lastName") private val lastName: String,
    @SerializedName("platform") private val platform: String,
    @SerializedName("firstName") private val firstName: String,
    @SerializedName("birthdate") private val dateOfBirth: String,
    @SerializedName("paternalName") private val patronymic: String,
    @SerializedName("passportNumber") private val passportNumber: String,
    @SerializedName("passportSeries") private val passportSeries: String,
    @SerializedName("isPublicOfficialPerson") private val isPublicOfficialPerson: Boolean
)
