/*
 * A non-suspending sink that accepts a ReportThrowable and returns nothing.
 */
package app.repository

import com.welteza.app.model.exception.ReportThrowable

interface ErrorReporter {
    fun report(error: ReportThrowable)
}
