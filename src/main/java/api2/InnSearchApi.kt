package api2

/** Looks up a person's INN (taxpayer number) by name, birth date and passport. */
interface InnSearchApi {
    /** The INN, or null when none is found. */
    suspend fun findInn(
        lastName: String,
        firstName: String,
        patronymic: String,
        dateOfBirth: String,
        passportSeries: String,
        passportNumber: String,
    ): String?
}
