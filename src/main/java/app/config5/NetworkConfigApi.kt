/*
 * Declares a network contract on top of TelroRaApi. It offers a cache lookup by id that yields a
 * VerificationOrderState, and an upload of up to two optional files with their names and parameter
 * strings that returns a String.
 */
package app.config5

import app.httpdata.TelroRaApi
import java.io.File
import java.io.Serializable
import verification3.VerificationOrderState

interface NetworkConfigApi : TelroRaApi {

    data class Config(
        val url: String,
    ) : Serializable

    suspend fun fetchFromCache(id: String): VerificationOrderState

    suspend fun uploadFiles(
        method: String,
        url: String,
        defaultParams: String,
        methodParams: String,
        file1: File?,
        file2: File?,
        fileName1: String,
        fileName2: String,
    ): String

}
