/*
 * Runs one API call under a fresh random request id passed to it; any failure is logged under that
 * id and rethrown.
 */
package app.httpdata

import app.network.errors.HttpExceptionMapper
import java.util.UUID
import retrofit2.HttpException

abstract class SimpleApi(protected val httpDataStorage: HttpDataStorage) {

    suspend fun <T> makeSimpleRequest(function: suspend (String) -> T): T {
        val requestId = UUID.randomUUID().toString()

        return try {
            function(requestId)
        } catch (throwable: Throwable) {
            val correctThrowable = if (throwable is HttpException) {
                HttpExceptionMapper.toNetworkException(throwable)
            } else {
                throwable
            }

            httpDataStorage.logError(requestId, correctThrowable)

            // The mapped throwable, not the original HttpException, is rethrown, so callers hold
            // the same object that was logged.
            throw correctThrowable
        }
    }
}
