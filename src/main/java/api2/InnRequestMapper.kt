/*
 * Builds a PersonNameRequest from stored name, birth date and passport fields.
 */
package api2

import network.dto.PersonNameRequest

/** Данные человека (ФИО, дата рождения, паспорт) → PersonNameRequest. */
class InnRequestMapper(
    @JvmField val firstName: String,
    @JvmField val lastName: String,
    @JvmField val middleName: String,
    @JvmField val birthDate: String,
    @JvmField val passportNumber: String,
) : (String?) -> PersonNameRequest {
    /**
     * The nullable argument is ignored. The field names change here: firstName becomes name,
     * lastName becomes surname, middleName becomes patronymic and passportNumber becomes passport.
     */
    override fun invoke(previous: String?): PersonNameRequest =
        PersonNameRequest(
            name = firstName,
            surname = lastName,
            patronymic = middleName,
            birthDate = birthDate,
            passport = passportNumber,
        )
}
