/*
 * Declares Retrofit suspend endpoints for customer actions: updating thread properties and
 * uploading a file. Both send a request ID header and an organization_id query parameter.
 */
package customerapi

import livechat.request.UpdateScoreRequest
import customerapi.response.UploadResponse
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface CustomerActionApi {
    /**
     * Returns Unit, so the response body is not mapped to a model; a non-2xx reply surfaces as an
     * exception.
     */
    @POST("/v3.5/customer/action/update_thread_properties")
    suspend fun updateThreadProperties(
        @Body request: UpdateScoreRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
        @Query("organization_id") organizationId: String,
    )

    /**
     * Multipart is needed because the file is sent as a MultipartBody.Part; the reply is parsed
     * into UploadResponse.
     */
    @POST("/v3.5/customer/action/upload_file")
    @Multipart
    suspend fun uploadFile(
        @Part file: MultipartBody.Part,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
        @Query("organization_id") organizationId: String,
    ): UploadResponse
}
