/*
 * Forwards a message batch to the retrofit endpoint through the base class's simple-request
 * wrapper, taking its url from the timed config given at construction.
 */
package analytics.clickhouse

import analytics.clickhouse.api.ClickHouseApi
import app.config6.ConfigUpdater
import app.httpdata.HttpDataStorage
import app.httpdata.SimpleApi
import app.messages.MessageBatch

internal class ClickHouseApiImpl constructor(
    config: ConfigUpdater.TimedUrlConfig,
    httpDataStorage: HttpDataStorage,
    private val retrofitApi: ClickHouseApi
) : SimpleApi(httpDataStorage), ConfigUpdater {

    override val url: String = config.url

    override suspend fun updateConfig(batch: MessageBatch) {
        // The value makeSimpleRequest hands the lambda is passed as sendEvent's second argument,
        // next to the batch.
        makeSimpleRequest {
            retrofitApi.sendEvent(batch, it)
        }
    }
}
