package app.analytics3

import android.app.Application
import app.analytics.AnalyticsListener
import app.analytics2.AnalyticsEvent
import app.config.SettingsStore
import app.contract.AppLogger
import app.network.provider.ConfigApiProvider
import app.storage.CommonStorageImpl
import com.welteza.app.model.User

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
}
