/*
 * Holds one AnalyticsListener, exposed read-only as appReport.
 */
package app.impl

import app.analytics.AnalyticsListener

class AppReportHolder(
    val appReport: AnalyticsListener
)
