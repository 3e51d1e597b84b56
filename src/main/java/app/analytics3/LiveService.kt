package app.analytics3

import android.app.Application
import app.analytics.AnalyticsListener
import app.analytics2.AnalyticsEvent
import app.config.SettingsStore
import app.contract.AppLogger
import app.network.provider.ConfigApiProvider
import app.messages.MessageBatch
import app.requests.RequestOrigin
import app.storage.CommonStorageImpl
import com.google.gson.Gson
import com.welteza.app.model.FileBundle
import com.welteza.app.model.User
import java.io.File
import kotlinx.coroutines.sync.Mutex

/**
 * The ClickHouse report in its plainest form: every event is written to the app log under the
 * ClickHouse tag and nothing leaves the machine (the batch sending of ClickHouseSendJob is not
 * joined).
 */
class LiveService(
    val logger: AppLogger,
    application: Application,
    tokenStorage: CommonStorageImpl,
    val apiSettings: SettingsStore,
    val apiProvider: ConfigApiProvider,
) : AnalyticsListener {

    /** The kind of events page an analytics screen shows. */
    enum class PageType { LIVE, LINE, ELSE }

    override fun onUserUpdated(user: User) = Unit

    override fun onReportReady(event: AnalyticsEvent) = logger.logWithTag(event, "ClickHouse")

    override fun onFlush() = Unit

    /** The batch not sent yet, kept in a file between runs of ClickHouseSendJob. */
    internal val eventFile = FileBundle(
        File(application.filesDir, "clickhouse_event_request.json"),
        "clickhouse_event_request.json",
        "application/json"
    )
    internal val mutex = Mutex()
    private val gson = Gson()

    /** The stored batch, or an empty one when there is none or it can't be read. */
    internal fun readMessageBatch(): MessageBatch = runCatching {
        gson.fromJson(eventFile.file.readText(), MessageBatch::class.java)!!
    }.getOrElse {
        val origin = apiSettings.localeConfig.clickHouseAnalyticSettings
        MessageBatch(RequestOrigin(origin.domain, origin.platform), null, null, null, null, null, null, null)
    }

    /** The stored requests of one kind with the new one added at the end. */
    internal fun <T> toRequests(stored: List<T>?, request: T): List<T> = stored.orEmpty() + request

    internal fun saveRequest(batch: MessageBatch) = eventFile.file.writeText(gson.toJson(batch))
}
