package mapping

import api.response2.ApiResponse
import app.api2.BaseApiImpl

/** Throws the server's error when the response carries one (see BaseApiImpl.checkForErrors). */
fun ApiResponse.checkStatus() = BaseApiImpl.checkForErrors(this)
