/*
 * Holds one person's identification details in a form that both kotlinx serialization and Java
 * serialization can handle, plus a derived display name.
 */
package com.welteza.app.model

import kotlinx.serialization.Serializable

@Serializable
data class DalriDexIdentOrder(
    val inn: String,
    val snils: String,
    val login: String,
    val lastName: String,
    val firstName: String,
    val patronymic: String,
    val dateOfBirth: String,
    val passportSeries: String,
    val passportNumber: String,
    val isPublicOfficialPerson: Boolean?
) : java.io.Serializable {

    /**
     * Joins the name parts with spaces and skips a blank patronymic; trim removes leading spaces,
     * so lastName "" with firstName "Ann" gives "Ann".
     */
    val fullName: String
        get() = if (patronymic.isBlank()) {
            "$lastName $firstName".trim()
        } else {
            "$lastName $firstName $patronymic".trim()
        }

    companion object {

        /**
         * Every text field is empty and isPublicOfficialPerson is null, which is unknown rather
         * than false.
         */
        val empty = DalriDexIdentOrder("", "", "", "", "", "", "", "", "", null)
    }
}
