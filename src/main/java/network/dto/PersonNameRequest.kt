/*
 * Gson body of name, surname, passport, birth date and patronymic, using the snake_case key
 * birth_date and carrying no platform.
 */
package network.dto

import com.google.gson.annotations.SerializedName

class PersonNameRequest(
    @SerializedName("name") private val name: String,
    @SerializedName("surname") private val surname: String,
    @SerializedName("passport") private val passport: String,
    @SerializedName("birth_date") private val birthDate: String,
    @SerializedName("patronymic") private val patronymic: String
)
