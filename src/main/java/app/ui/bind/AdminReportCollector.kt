package app.ui.bind

import android.util.SparseArray
import com.google.android.exoplayer2.analytics.AnalyticsListener

/**
 * The player's analytics collector as TabPagerBinder's player role reads it: the last event time
 * of each event kind, handed to the listeners with each batch of events.
 */
class AdminReportCollector {
    val eventTimes = SparseArray<AnalyticsListener.EventTime>()
}
