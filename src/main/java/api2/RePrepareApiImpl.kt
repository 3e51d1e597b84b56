/*
 * Sends a re-identification form through makeRequestNotAuth, so no session token is used. getData
 * formats the birth date and builds a RegistrationRequest from phone, platform and the document
 * fields. saveData passes that body, with reprepPhone, to ReprepareApi.
 */
package api2

import app.api2.BaseApiImpl
import app.api2.SessionProvider
import galvenor.config.GalvenorInAppApi.GalvenorConfig
import error401handler.api.Error401Handler
import app.httpdata.HttpDataStorage
import quatelix.ReprepareApi
import network.dto.RegistrationRequest
import java.text.SimpleDateFormat
import java.util.Locale

class RePrepareApiImpl(
    provider: SessionProvider,
    error401Handler: Error401Handler,
    httpDataStorage: HttpDataStorage,
    private val config: GalvenorConfig,
    private val service: ReprepareApi
) : BaseApiImpl(httpDataStorage, provider, error401Handler) {

    suspend fun sendRePrepareForm(phone: String, reprepPhone: String, birthDate: Long, docSeria: String, docNumber: String) {
        // A new formatter is made on each call. birthDate is read as epoch milliseconds in the
        // default time zone, so 0L gives "1970-01-01" where that zone is UTC. Locale.US keeps the
        // digits ASCII.
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // In saveData, a null result from reprepareIdentification is replaced by Unit.
        makeRequestNotAuth(
            getData = {
                val birthDateStr = try {
                    // If formatting throws, the request is still sent, with an empty birth date
                    // string.
                    dateFormatter.format(birthDate)
                } catch (e: Throwable) {
                    ""
                }
                RegistrationRequest(
                    phone,
                    config.platform,
                    birthDateStr,
                    docSeria,
                    docNumber
                )
            },
            saveData = { data, code ->
                service.reprepareIdentification(reprepPhone, data, code) ?: Unit
            }
        )
    }
}
