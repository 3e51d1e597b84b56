/*
 * Looks up an INN through BaseApiImpl's unauthenticated request. InnRequestMapper builds the
 * request from the person's details, and FindInnContinuation turns the reply into the INN or null.
 */
package api2

import app.api2.BaseApiImpl
import app.api2.SessionProvider
import app.httpdata.HttpDataStorage
import error401handler.api.Error401Handler
import quatelix.InnApi

/** INN search through the CPS API; the request needs no session. */
class InnApiImpl(
    provider: SessionProvider,
    error401Handler: Error401Handler,
    httpDataStorage: HttpDataStorage,
    val innApi: InnApi,
) : BaseApiImpl(httpDataStorage, provider, error401Handler), InnSearchApi {
    /**
     * The series and number are joined into one string, so "4510" and "123456" become
     * "4510123456". The mapper takes the first name before the last name.
     */
    override suspend fun findInn(
        lastName: String,
        firstName: String,
        patronymic: String,
        dateOfBirth: String,
        passportSeries: String,
        passportNumber: String,
    ): String? = makeRequestNotAuth(
        InnRequestMapper(firstName, lastName, patronymic, dateOfBirth, passportSeries + passportNumber),
        FindInnContinuation(this),
    )
}
