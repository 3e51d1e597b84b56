package app.mappers

import api.response2.ApiResponse
import app.api2.BaseApiImpl

/** Throws the server's error when a status response carries one. */
object StatusChecks {
    fun check(response: ApiResponse) = BaseApiImpl.checkForErrors(response)
}
