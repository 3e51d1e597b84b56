/*
 * submitPassportForm takes ten fields, of which only idx, first and birthdate are non-null, and
 * returns a String. savePassport takes a User and a nullable Long.
 */
package app.repository

import com.welteza.app.model.User

interface PassportRepository {
    suspend fun submitPassportForm(
        idx: String,
        patronymic: String?,
        first: String,
        passportSeries: String?,
        passportNumber: String?,
        birthdate: String,
        screenGroup: Int?,
        screenName: String?,
        active: Long?,
        documentSeries: String?
    ): String
    suspend fun savePassport(ibanString: User, countryCode: Long?)
}
