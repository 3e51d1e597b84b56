/*
 * Gives error mappers two shared helpers: getString resolves string resources through the
 * Application, and describeThrowable turns a throwable into a technical description via the
 * ErrorFormatter.
 */
package app.error

import android.app.Application
import androidx.annotation.StringRes
import app.analytics.ErrorFormatter
import app.ui.dialogs.ErrorMessageHandler
import app.util.AndroidUtils

abstract class BaseErrorMapper(
    val errorReport: ErrorFormatter,
    val application: Application,
) : ErrorMessageHandler {

    fun getString(@StringRes resId: Int): String {
        return AndroidUtils.getStringOrEmpty(application, resId)
    }

    fun describeThrowable(throwable: Throwable): String {
        return errorReport.format(throwable)
    }
}
