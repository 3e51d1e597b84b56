/*
 * An ArrayList of analytics listeners that copies the given list, in order, when constructed.
 */
package com.welteza.app.model

import app.analytics.AnalyticsListener

class AppReportDelegateList(list: List<AnalyticsListener>) : ArrayList<AnalyticsListener>() {
    init {
        list.forEach { add(it) }
    }
}
