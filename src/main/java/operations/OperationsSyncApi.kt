/*
 * Retrofit interface with two suspend POST calls to the same sync path that differ only in request
 * body type; each sends endpointId, operation and deviceUUID as query parameters plus a
 * per-request ID header.
 */
package operations

import subscriptions.EditSubscriptionsRequest
import subscriptions.SubscriptionsRequest
import responses.ApiResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface OperationsSyncApi {

    @POST("/v3/operations/sync/")
    suspend fun syncOperations(
        @Body request: SubscriptionsRequest,
        @Query("endpointId") endpoint: String,
        @Query("operation") operation: String,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
        @Query("deviceUUID") deviceUUID: String,
    ): ApiResponse

    /**
     * Same request as syncOperations but with an EditSubscriptionsRequest body.
     */
    @POST("/v3/operations/sync/")
    suspend fun syncOperationsEdit(
        @Body request: EditSubscriptionsRequest,
        @Query("endpointId") endpoint: String,
        @Query("operation") operation: String,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
        @Query("deviceUUID") deviceUUID: String,
    ): ApiResponse
}
