package app.analytics

import app.analytics2.AnalyticsEvent
import com.welteza.app.model.User

interface AnalyticsListener {

    interface EventRecord {

        /**
         * Being a LinkedHashMap, the values keep their insertion order.
         */
        fun getValues(): LinkedHashMap<String, java.io.Serializable>

        val name: String

        val timestamp: Long
    }

    fun onUserUpdated(user: User)

    fun onReportReady(event: AnalyticsEvent)

    /** The call form some callers use for [onReportReady]. */
    fun report(event: AnalyticsEvent) = onReportReady(event)

    fun onFlush()
}
