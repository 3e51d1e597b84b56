package app.analytics

import app.analytics2.AnalyticsEvent
import com.welteza.app.model.User

interface AnalyticsListener {

    interface EventRecord {

        /**
         * Being a LinkedHashMap, the params keep their insertion order.
         */
        fun getParams(): LinkedHashMap<*, *>

        fun getName(): String

        fun getTimestamp(): Long
    }

    fun onUserUpdated(user: User)

    fun onReportReady(event: AnalyticsEvent)

    fun onFlush()
}
