/*
 * Calls participateMaxDrive with the request and id, requires data and a non-blank status, and
 * returns true only when status equals "ok", ignoring case.
 */
package api.impl

import app.api.request.SessionRequest
import app.obvabex.requireData
import app.network.parsing.requireNotBlank

internal class DriveActivateContinuation(private val api: DriveApiImpl) : suspend (SessionRequest, String) -> Boolean {
    override suspend fun invoke(request: SessionRequest, requestId: String) = with(
        api.driveRetrofitApi.participateMaxDrive(request, requestId).requireData()
    ) {
        status.requireNotBlank("status")
        status.equals("ok", true)
    }
}
