/*
 * Declares suspending network calls: a file upload, a token fetch that may return null, and two
 * endpoint calls taking an optional token. Every result except the token is untyped Any.
 */
package api3

interface ApiClient {
    suspend fun uploadFile(path: String, name: String?, field: String, fileName: String?, mimeType: String?): Any
    suspend fun fetchToken(first: String, second: String, third: String): String?
    suspend fun sendEvent(endpoint: String, token: String?, first: String?, second: String?): Any
    suspend fun submitForm(endpoint: String, token: String?, first: String, flag: Boolean?,
                                   body: String?, userId: String?, obj: String, platform: Int?,
                                   appVersion: String?, version: Long?, md5: String?): Any
}
