package passport

import app.httpdata.TelroRaApi

/** The passport-check service (FNS): finds a person's INN by name, birth date and passport. */
interface PassportCheckApi : TelroRaApi {
    /** The service's host and the key that each request carries. */
    data class Config(val url: String, val key: String)

    /** The INN, or null when none is found. */
    suspend fun findINN(
        surname: String,
        firstName: String,
        patronymic: String,
        birthDate: String,
        documentSeries: String,
        documentNumber: String,
    ): String?
}
