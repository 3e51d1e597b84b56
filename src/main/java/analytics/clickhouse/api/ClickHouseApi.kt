package analytics.clickhouse.api

import app.messages.MessageBatch
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** The Retrofit service of the ClickHouse analytics server: one batch of events per call. */
interface ClickHouseApi {

    @POST("events")
    suspend fun sendEvent(
        @Body batch: MessageBatch,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    )
}
